// Stand-in for the camera library's camera control.
package f0;

public interface e0_2 {
}
