// Stand-in for the camera pipe's state test: passes CameraState.CLOSED.
package k6;

import app.camera.CameraState;

public final class k0_2 extends r5.c_2 {
    public final int kind;

    public k0_2(int kind, r5.c_2 completion, int arity) {
        super(completion);
        this.kind = kind;
    }

    @Override
    public Object i(Object state) {
        return state == CameraState.CLOSED;
    }
}
