// Stand-in for the camera library's function.
package h;

public interface a_2 {
    Object apply_2(Object input);
}
