/*
 * Builds the one short vibration used as key-press feedback. VibrationEffect needs API 26.
 */
package com.google.android.gms.internal.ads;

import android.os.VibrationEffect;

/**
 * R8-merged app statics placed in this package.
 */
public final class b_2 {

    /** The key-press buzz: 80 ms at the default strength. */
    public static VibrationEffect k() {
        return VibrationEffect.createOneShot(80L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
