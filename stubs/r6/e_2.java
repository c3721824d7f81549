// Stand-in for CameraX's shutdown step: settles the shutdown completer.
package r6;

public final class e_2 implements Runnable {
    public final int kind;
    public final z.v_2 cameraX;
    public final y0.i_2 completer;

    public e_2(int kind, z.v_2 cameraX, y0.i_2 completer) {
        this.kind = kind;
        this.cameraX = cameraX;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.a.complete(null);
    }
}
