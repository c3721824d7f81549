// Stand-in for the camera library's surface result listener: holds what it is given.
package g2;

public final class i_2 {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
