// Stand-in for the camera library's frame info with its capture result.
package l0;

public final class b_2 extends z.s0_2 {
    public final f0.y_2 a;

    public b_2(int rotationDegrees, f0.y_2 captureResult) {
        super(rotationDegrees);
        this.a = captureResult;
    }
}
