package app.camera;

import h6.o1_2;
import h6.y_2;

import v.f_2;

/**
 * A capture session: closing it once cancels its watch job and releases its camera handle.
 */
public final class q3_2 {
    public final y_2 c;
    public final Object e = new Object();
    public boolean f;
    public o1_2 k;
    public f_2 l;

    public q3_2(y_2 scope) {
        this.c = scope;
    }

    public void a(Object cause) {
        synchronized (this.e) {
            if (this.f) {
                return;
            }
            this.f = true;
            if (this.k != null) {
                this.k.b(null);
            }
            if (this.l != null) {
                this.l.b();
            }
        }
    }
}
