// Stand-in for the camera library's entry executor kind.
package f0;

public final class j2_2 {
}
