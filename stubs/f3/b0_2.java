// Stand-in for the camera library's descriptor initializer: gives its descriptor.
package f3;

import java.util.function.Supplier;

public final class b0_2 implements Supplier {
    public final int version;
    public final u.d descriptor;

    public b0_2(int version, u.d descriptor) {
        this.version = version;
        this.descriptor = descriptor;
    }

    @Override
    public Object get() {
        return descriptor;
    }
}
