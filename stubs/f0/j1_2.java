// Stand-in for the camera library's image reader.
package f0;

public interface j1_2 {
    z.y0_2 acquireLatestImage();
}
