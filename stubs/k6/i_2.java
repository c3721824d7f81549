// Stand-in for the camera pipe's block launched with an ActiveCamera: once the camera is CLOSED,
// closes its lock.
package k6;

import app.camera.ActiveCamera;

public final class i_2 extends r5.c_2 {
    public final ActiveCamera camera;
    public int label;

    public i_2(ActiveCamera camera, r5.c_2 completion, int arity) {
        super(completion);
        this.camera = camera;
    }

    @Override
    public Object i(Object result) {
        if (label++ == 0 && d0_2.f(camera.camera.u, new k0_2(2, null, 2), this) == q5.a_2.COROUTINE_SUSPENDED) {
            return q5.a_2.COROUTINE_SUSPENDED;
        }
        camera.lock.b();
        return l5.m_2.a;
    }
}
