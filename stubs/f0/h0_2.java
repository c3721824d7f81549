// Stand-in for the camera library's camera.
package f0;

public interface h0_2 {
    z3.a_2 release();
}
