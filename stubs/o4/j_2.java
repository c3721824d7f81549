// Stand-in for the scanner plug-in's result step: hands a result on.
package o4;

public final class j_2 {
    public final y5.l_2 a;

    public j_2(y5.l_2 next) {
        this.a = next;
    }

    public Object f(Object result) {
        return a.f(result);
    }
}
