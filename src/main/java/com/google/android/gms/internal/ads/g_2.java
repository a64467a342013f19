/*
 * Holds a single static method that takes a balloon's arrow view, kept in a class of its own.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * R8-merged statics placed in this package.
 */
public final class g_2 {

    /** Balloon's arrow tint matched to the balloon's card (the card is private to Balloon; TaskRunnable's default kind). */
    public static void A(View arrow) {
        throw new UnsupportedOperationException("Balloon's card is private");
    }
}
