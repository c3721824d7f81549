// Stand-in for the camera library's reference counter: the last release launches its block.
package f0;

public final class o1_2 {
    public int a;
    public boolean b;
    public final Object c = new Object();
    public final h6.y_2 d;
    public final r5.c_2 e;
    public Object f;

    public o1_2(h6.y_2 scope, r5.c_2 onLastRelease) {
        this.d = scope;
        this.e = onLastRelease;
    }

    public void b() {
        synchronized (c) {
            b = true;
        }
    }
}
