// Stand-in for the Kotlin runtime's collectionSizeOrDefault(10).
package m5;

import java.util.Collection;

public final class m_2 {
    public static int g(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
