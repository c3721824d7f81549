// Stand-in for the camera library's frame queue, newest first.
package a1;

import java.util.ArrayDeque;

public final class j_2 {
    public final ArrayDeque R = new ArrayDeque();
    public final Object S = new Object();
    public Object T;

    public Object k() {
        synchronized (S) {
            return R.pollLast();
        }
    }
}
