// Stand-in for the scanner plug-in: holds its scanner.
package o4;

public final class x_2 {
    public final r_2 a0;

    public x_2(r_2 scanner) {
        this.a0 = scanner;
    }
}
