// Stand-in for the camera library's release step: the camera leaves the repository's released set;
// the last one settles the deinit completer.
package d1;

public final class j_2 implements Runnable {
    public final int kind;
    public final f0.q0_2 repository;
    public final f0.h0_2 camera;

    public j_2(int kind, f0.q0_2 repository, f0.h0_2 camera) {
        this.kind = kind;
        this.repository = repository;
        this.camera = camera;
    }

    @Override
    public void run() {
        synchronized (repository.a) {
            repository.c.remove(camera);
            if (repository.c.isEmpty()) {
                repository.e.a.complete(null);
                repository.d = null;
                repository.e = null;
            }
        }
    }
}
