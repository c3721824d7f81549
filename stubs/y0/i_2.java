// Stand-in for the futures library's completer: settles its future.
package y0;

public final class i_2 {
    public final z3.a_2 a;

    public i_2(z3.a_2 future) {
        this.a = future;
    }
}
