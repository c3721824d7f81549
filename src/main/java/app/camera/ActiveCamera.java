/*
 * Groups a camera object with a set of ids, a counter guarded by its own monitor and the current
 * session. The constructor builds that counter from the scope and bridge source and passes the
 * scope to h6.c0_2.p with a k6.i_2 bound to this instance. acquireLock hands out f_2 handles by
 * raising the counter, and setSession installs a session that keeps such a handle. release calls
 * the counter's b() before the camera's a().
 */
package app.camera;

import java.util.Set;

import r5.c_2;

import v.f_2;

public final class ActiveCamera {
    public final i_2 camera;
    public final Set cameraIds;
    public final f0.o1_2 lock;
    public q3_2 session;

    public ActiveCamera(i_2 cameraDevice, Set cameraIds, h6.y_2 scope, k.y_2 bridgeSource) {
        this.camera = cameraDevice;
        this.cameraIds = cameraIds;
        this.lock = new f0.o1_2(scope, new k.k0_2(1, bridgeSource, this));
        h6.c0_2.p(scope, null, new k6.i_2(this, null, 3), 3);
    }

    public final f_2 acquireLock() {
        f0.o1_2 refCounter = this.lock;
        synchronized (refCounter.c) {
            // While refCounter.b is true, no handle is issued and the caller receives null.
            if (refCounter.b) {
                return null;
            }
            // On the first reference, cancel and clear the stored job
            if (++refCounter.a == 1) {
                h6.o1_2 job = (h6.v1_2) refCounter.f;
                if (job != null) {
                    job.b(null);
                }
                refCounter.f = null;
            }
        }
        // The f_2 is created only after the count was raised, so each returned handle matches one
        // increment.
        return new f_2(refCounter);
    }

    public final Object awaitSession(c_2 continuation) {
        Object outcome = k6.d0_2.f(this.camera.u, new k6.k0_2(2, null, 2), continuation);
        if (outcome == q5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return l5.m_2.a;
    }

    public final void release() {
        this.lock.b();
        this.camera.a();
    }

    public final l5.m_2 setSession(q3_2 session, f_2 handle) {
        q3_2 existing = this.session;
        // The new session is stored before a(null) runs on the old one, so this.session never
        // refers to the replaced session during that call.
        this.session = session;
        if (existing != null) {
            existing.a(null);
        }
        synchronized (session.e) {
            if (session.f) {
                // When session.f is already set, the handle's b() is called at once instead of
                // storing the handle in session.l.
                handle.b();
            } else {
                session.k = h6.c0_2.p(session.c, null, new e2.b_2(this.camera.u, session, null, 10), 3);
                session.l = handle;
            }
        }
        return l5.m_2.a;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActiveCamera(cameraId=");
        sb.append(s.o_2.b(this.camera.a));
        sb.append(")@");
        // This produces, for example, ActiveCamera(cameraId=<id>)@1f3a, with the hash code in
        // lowercase hex.
        sb.append(Integer.toString(hashCode(), 16));
        return sb.toString();
    }
}
