// Stand-in for the camera library's capture result: focus, exposure and white-balance states.
package f0;

public final class y_2 {
    public final v_2 focus;
    public final u_2 exposure;
    public final w_2 whiteBalance;

    public y_2(v_2 focus, u_2 exposure, w_2 whiteBalance) {
        this.focus = focus;
        this.exposure = exposure;
        this.whiteBalance = whiteBalance;
    }

    public v_2 g() {
        return focus;
    }

    public u_2 e() {
        return exposure;
    }

    public w_2 f() {
        return whiteBalance;
    }
}
