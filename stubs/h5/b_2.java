// Stand-in for the camera library's loader initializer: gives its loader.
package h5;

import java.util.function.Supplier;

public final class b_2 implements Supplier {
    public final o.a_2 loader;
    public final o.b_2 style;
    public final int defaultStyleAttr;
    public final int kind;

    public b_2(o.a_2 loader, o.b_2 style, int defaultStyleAttr, int kind) {
        this.loader = loader;
        this.style = style;
        this.defaultStyleAttr = defaultStyleAttr;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return loader;
    }
}
