// Stand-in for the camera library's entry size.
package f0;

public final class n2_2 {
}
