// Stand-in for the scanner plug-in's frame to Bitmap: the Y plane as grey pixels.
package s3;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public final class ea {
    public static Bitmap a(z.m1_2 frame) {
        Image image = frame.d.t();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer y = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int grey = y.get(row * plane.getRowStride() + column * plane.getPixelStride()) & 0xff;
                pixels[row * width + column] = 0xff000000 | grey << 16 | grey << 8 | grey;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
