// Stand-in for the futures library's async function.
package k0;

public interface a_2 {
    z3.a_2 apply(Object input);
}
