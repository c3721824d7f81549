// Stand-in for the camera plug-in's surface-producer callback: holds what it is given.
package f3;

public final class n_2 {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
