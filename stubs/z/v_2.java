// Stand-in for CameraX: holds what its shutdown reaches.
package z;

import java.util.concurrent.Executor;

public final class v_2 {
    public final Scheduler n = new Scheduler();
    public final k4.b_2 o;
    public final f0.q0_2 a;
    public final Executor d_2;

    public v_2(k4.b_2 orientation, f0.q0_2 repository, Executor executor) {
        this.o = orientation;
        this.a = repository;
        this.d_2 = executor;
    }

    public static final class Scheduler {
        public boolean stopped;

        public void f() {
            stopped = true;
        }
    }
}
