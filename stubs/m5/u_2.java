// Stand-in for the Kotlin runtime's empty set.
package m5;

import java.util.Collections;
import java.util.Set;

public final class u_2 {
    public static final Set c = Collections.emptySet();
}
