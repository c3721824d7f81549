// Stand-in for the futures library's immediate future.
package k0;

public final class h_2 {
    public static final z3.a_2 e = new z3.a_2();

    static {
        e.complete(null);
    }
}
