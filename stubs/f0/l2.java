// Stand-in for the camera library's entry handler.
package f0;

public final class l2 {
}
