// Stand-in for the Kotlin runtime's mapOf(pairs): a map of the pairs in their order.
package m5;

import java.util.LinkedHashMap;
import java.util.Map;

public final class v_2 {
    public static Map c(l5.f_2... pairs) {
        Map map = new LinkedHashMap(pairs.length);
        for (l5.f_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
