// Stand-in for the camera pipe's bridge source, handed on unused.
package k;

public final class y_2 {
}
