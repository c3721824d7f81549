// Stand-in for the coroutine runtime's MutableStateFlow: a value whose watchers resume once it
// passes their test.
package k6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class o0_2 {
    Object value;
    final Map<r5.c_2, r5.c_2> watchers = new LinkedHashMap<>();

    public o0_2(Object value) {
        this.value = value;
    }

    public synchronized Object getValue() {
        return value;
    }

    /**
     * Unlike MutableStateFlow, which ignores a value equal to the current one, every set here
     * re-tests the watchers.
     */
    public void setValue(Object value) {
        List<r5.c_2> passed = new ArrayList<>();
        synchronized (this) {
            this.value = value;
            for (Iterator<Map.Entry<r5.c_2, r5.c_2>> it = watchers.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<r5.c_2, r5.c_2> watcher = it.next();
                if (Boolean.TRUE.equals(watcher.getValue().i(value))) {
                    passed.add(watcher.getKey());
                    it.remove();
                }
            }
        }
        for (r5.c_2 continuation : passed) {
            continuation.resume(value);
        }
    }
}
