// Stand-in for the camera library's exposure state.
package f0;

public enum u_2 {
    SEARCHING,
    CONVERGED
}
