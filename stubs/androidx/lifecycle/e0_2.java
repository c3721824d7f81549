// Stand-in for the scanner plug-in's delayed step: kind 8 clears the scanner's busy flag.
package androidx.lifecycle;

public final class e0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public e0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((o4.r_2) target).n = false;
        }
    }
}
