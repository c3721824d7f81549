// Stand-in for the barcode detector's encoder-annotation builder.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.lang.annotation.Annotation;

public final class zzfa {
    private int number;

    public zzfa zza(int number) {
        this.number = number;
        return this;
    }

    public zzfe zzb() {
        final int built = number;
        // This stub's built annotation compares by identity; the real builder's annotation
        // compares by value.
        return new zzfe() {
            @Override
            public int zza() {
                return built;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return zzfe.class;
            }
        };
    }
}
