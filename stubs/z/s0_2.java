// Stand-in for the camera library's frame info.
package z;

public class s0_2 {
    public final int rotationDegrees;

    public s0_2(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    public int d() {
        return rotationDegrees;
    }
}
