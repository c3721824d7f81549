// Stand-in for the barcode detector's encoder annotation: carries a field number.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface zzfe {
    int zza();
}
