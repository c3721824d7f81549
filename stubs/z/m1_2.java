// Stand-in for the camera library's forwarding frame.
package z;

public final class m1_2 {
    public final y0_2 d;
    public final s0_2 g;

    public m1_2(y0_2 frame) {
        this.d = frame;
        this.g = frame.g();
    }

    public void close() {
        d.close();
    }
}
