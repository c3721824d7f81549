// Stand-in for the Kotlin runtime's Lazy: computed once, on the first getValue().
package k4;

import java.util.function.Supplier;

public final class b_2 {
    private Supplier initializer;
    private Object value;

    b_2(Supplier initializer) {
        this.initializer = initializer;
    }

    public synchronized boolean a() {
        return initializer == null;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
