// Stand-in for the camera library's image-reader target: counts the frames announced and takes the latest.
package z;

public final class b1_2 {
    public final Object Q = new Object();
    public int S;
    public y0_2 latest;

    public void i(f0.j1_2 reader) {
        latest = reader.acquireLatestImage();
    }
}
