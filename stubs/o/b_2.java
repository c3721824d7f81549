// Stand-in for the camera library's style resource.
package o;

public final class b_2 {
}
