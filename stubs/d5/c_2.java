// Stand-in for the Flutter engine's binary-message reply.
package d5;

public interface c_2 {
    void k(Object reply);
}
