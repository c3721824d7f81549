// Stand-in for the Flutter engine's method call, also the encoder library's field-descriptor builder.
package a1;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    public final Object R;
    public final Map<String, Object> arguments;
    private final HashMap<Class, Object> properties = new HashMap<>();

    public c_2(Object method, Map<String, Object> arguments) {
        this.R = method;
        this.arguments = arguments;
    }

    public Object o(String key) {
        return arguments == null ? null : arguments.get(key);
    }

    public void B(Object property) {
        properties.put(((java.lang.annotation.Annotation) property).annotationType(), property);
    }

    public b4.c_2 p() {
        return new b4.c_2((String) R, new HashMap<>(properties));
    }
}
