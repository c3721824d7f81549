// Stand-in for the camera library's display-orientation tracker.
package z;

import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;

public final class j1_2 {
    public final Object a = new Object();
    public final OrientationEventListener b;
    public final Map c = new HashMap();
    public int d;

    public j1_2(OrientationEventListener listener) {
        this.b = listener;
    }
}
