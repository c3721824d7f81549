// Stand-in for the futures library's getFuture: makes a future and its completer and hands the
// completer to the resolver.
package s3;

public final class lc {
    public static z3.a_2 a(y0.j_2 resolver) {
        z3.a_2 future = new z3.a_2();
        try {
            resolver.s(new y0.i_2(future));
        } catch (RuntimeException e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
