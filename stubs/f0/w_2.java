// Stand-in for the camera library's white-balance state.
package f0;

public enum w_2 {
    SEARCHING,
    CONVERGED
}
