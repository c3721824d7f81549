// Stand-in for the Kotlin runtime's index check.
package a1;

public final class e_2 {
    public static void q(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
