// Stand-in for the barcode detector: decodes with ZXing and answers with the texts of the codes found.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {
    public boolean closed;

    public x3.i_2 process(InputImage image) {
        List<String> texts = new ArrayList<>();
        try {
            // Decodes the pixels as given and never reads rotationDegrees, unlike ML Kit, which
            // takes the image's rotation into account before detecting.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminance(image)));
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap)) {
                texts.add(result.getText());
            }
        } catch (NotFoundException e) {
            // No code in the image: an empty list.
        } catch (RuntimeException e) {
            return new x3.n_2(null, e);
        }
        return new x3.n_2(texts, null);
    }

    /**
     * Only sets a flag and process keeps working afterwards, unlike ML Kit, whose closed detector
     * fails further requests.
     */
    public void close() {
        closed = true;
    }

    private static LuminanceSource luminance(InputImage image) {
        if (image.bitmap != null) {
            Bitmap bitmap = image.bitmap;
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        Image.Plane plane = image.mediaImage.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] y = new byte[buffer.remaining()];
        buffer.get(y);
        int rowStride = plane.getRowStride();
        return new PlanarYUVLuminanceSource(y, rowStride, y.length / rowStride, 0, 0,
                image.mediaImage.getWidth(), image.mediaImage.getHeight(), false);
    }
}
