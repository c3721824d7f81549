// Stand-in for the Kotlin runtime's one-argument function.
package y5;

public interface l_2 {
    Object f(Object value);
}
