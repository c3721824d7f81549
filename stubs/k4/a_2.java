// Stand-in for the Kotlin runtime's lazy().
package k4;

import java.util.function.Supplier;

public final class a_2 {
    public static b_2 a(Supplier initializer) {
        return new b_2(initializer);
    }
}
