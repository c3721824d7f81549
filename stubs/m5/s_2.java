// Stand-in for the Kotlin runtime's empty list.
package m5;

import java.util.Collections;
import java.util.List;

public final class s_2 {
    public static final List c = Collections.emptyList();
}
