// Stand-in for a coroutine-runtime message.
package d2;

public final class l_2 {
    public final String a;

    public l_2(String message) {
        this.a = message;
    }
}
