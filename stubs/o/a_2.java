// Stand-in for the camera library's loader.
package o;

public final class a_2 {
}
