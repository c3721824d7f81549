// Stand-in for the camera pipe's block launched by setSession: once the camera is CLOSED, closes
// the session.
package e2;

import app.camera.q3_2;

public final class b_2 extends r5.c_2 {
    public final k6.o0_2 state;
    public final q3_2 session;
    public int label;

    public b_2(k6.o0_2 state, q3_2 session, r5.c_2 completion, int arity) {
        super(completion);
        this.state = state;
        this.session = session;
    }

    @Override
    public Object i(Object result) {
        if (label++ == 0 && k6.d0_2.f(state, new k6.k0_2(2, null, 2), this) == q5.a_2.COROUTINE_SUSPENDED) {
            return q5.a_2.COROUTINE_SUSPENDED;
        }
        session.a(null);
        return l5.m_2.a;
    }
}
