// Stand-in for the camera library's descriptor.
package u;

public final class d {
}
