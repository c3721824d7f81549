// Stand-in for the Kotlin runtime's isBlank.
package f6;

public final class d {
    public static boolean h(String text) {
        return text.isBlank();
    }
}
