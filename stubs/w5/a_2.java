// Stand-in for the Kotlin runtime's AutoCloseable helpers.
package w5;

import android.util.Log;

public final class a_2 {
    public static void a() {
        throw new IllegalArgumentException("Unsupported resource type");
    }

    public static void c() {
        Log.w("AutoCloseable", "A resource was left unclosed");
    }
}
