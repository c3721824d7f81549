// Stand-in for the camera library's bound camera.
package v0;

public final class b_2 {
    public final f0.e0_2 control;

    public b_2(f0.e0_2 control) {
        this.control = control;
    }

    public f0.e0_2 o() {
        return control;
    }
}
