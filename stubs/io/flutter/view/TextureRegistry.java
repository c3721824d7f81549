// Stand-in for the Flutter engine's texture registry: a producer hands out a Surface of the size asked.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    final class SurfaceProducer {
        public f3.n_2 callback;
        public int width;
        public int height;

        public void setCallback(f3.n_2 callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Surface getSurface() {
            SurfaceTexture texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(width, height);
            return new Surface(texture);
        }
    }
}
