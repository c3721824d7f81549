// Stand-in for the camera library's camera repository.
package f0;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class q0_2 {
    public final Object a = new Object();
    public final Map<String, h0_2> b = new LinkedHashMap<>();
    public final Set<h0_2> c = new HashSet<>();
    public z3.a_2 d;
    public y0.i_2 e;
}
