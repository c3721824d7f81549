package app.camera;

/**
 * The controller's record of one open camera.
 */
public final class g3_2 {
    public final ActiveCamera a;

    public g3_2(ActiveCamera camera) {
        this.a = camera;
    }
}
