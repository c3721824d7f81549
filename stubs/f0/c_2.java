// Stand-in for the camera library's camera control: keeps the zoom ratio set.
package f0;

public final class c_2 implements e0_2 {
    public float a = 1f;

    public void i(float zoomRatio) {
        a = zoomRatio;
    }
}
