// Stand-in for the encoder library's built field descriptor.
package b4;

import java.util.Map;

public final class c_2 {
    public final String name;
    public final Map<Class, Object> properties;

    public c_2(String name, Map<Class, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
