// Stand-in for the camera library's log settings: whether error logging is on.
package s3;

import android.util.Log;

public final class pc {
    public static boolean f() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
