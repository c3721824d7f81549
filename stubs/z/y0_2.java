// Stand-in for the camera library's frame; YImage is the camera's image, one Y plane of grey bytes.
package z;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class y0_2 {
    public final Image image;
    public final s0_2 info;

    public y0_2(Image image, s0_2 info) {
        this.image = image;
        this.info = info;
    }

    public s0_2 g() {
        return info;
    }

    public Image t() {
        return image;
    }

    public void close() {
        if (image != null) {
            image.close();
        }
    }

    public static final class YImage extends Image {
        public final int width;
        public final int height;
        public final byte[] y;
        public int closed;

        public YImage(int width, int height, byte[] y) {
            this.width = width;
            this.height = height;
            this.y = y;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        /**
         * Gives only the Y plane, though a real YUV_420_888 image has three planes (Y, U, V).
         */
        @Override
        public Plane[] getPlanes() {
            return new Plane[] {new Plane() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(y);
                }
            }};
        }

        /**
         * Only counts calls, whereas a real Image releases its buffers on close.
         */
        @Override
        public void close() {
            closed++;
        }
    }
}
