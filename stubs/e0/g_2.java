// Stand-in for the Flutter engine's key-event response handler.
package e0;

public interface g_2 {
    void c(boolean handled);
}
