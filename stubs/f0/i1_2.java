// Stand-in for the camera library's image-reader listener.
package f0;

public interface i1_2 {
    void b(j1_2 reader);
}
