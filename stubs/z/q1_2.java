// Stand-in for the camera library's surface request: takes the surface it is given.
package z;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class q1_2 {
    public final Size b;
    public Surface surface;
    public Executor executor;
    public g2.i_2 listener;

    public q1_2(Size resolution) {
        this.b = resolution;
    }

    public void a(Surface surface, Executor executor, g2.i_2 listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }
}
