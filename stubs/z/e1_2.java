// Stand-in for the camera library's surface provider.
package z;

public interface e1_2 {
    void a(q1_2 request);
}
