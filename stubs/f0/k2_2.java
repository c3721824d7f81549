// Stand-in for the camera library's list builder.
package f0;

import java.util.ArrayList;
import java.util.List;

public final class k2_2 {
    public final List<p2_2> entries = new ArrayList<>();

    public void a(p2_2 entry) {
        entries.add(entry);
    }
}
