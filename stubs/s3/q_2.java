// Stand-in for the barcode detector's encoder annotation with its integer encoding.
package s3;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;

import java.lang.annotation.Annotation;

public final class q_2 implements zzfe {
    public final int number;
    public final t_2 encoding;

    public q_2(int number, t_2 encoding) {
        this.number = number;
        this.encoding = encoding;
    }

    @Override
    public int zza() {
        return number;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return zzfe.class;
    }
}
