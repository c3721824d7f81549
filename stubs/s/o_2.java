// Stand-in for the camera library's camera id: the id as text.
package s;

public final class o_2 {
    public static String b(Object id) {
        return String.valueOf(id);
    }
}
