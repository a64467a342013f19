/*
 * Runnable like c_2 but with five slots; kind 1 hands slot a as the list and slot e as the
 * callback to c_2.showList, and any other kind throws UnsupportedOperationException when run.
 */
package androidx.work.impl;

import com.bravovik.remoteforrca.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView;

import kotlin.jvm.functions.Function1;

/**
 * App runnable (a merged lambda class under a WorkManager name, not WorkManager). Kind 1: the top
 * bar's capabilities list is filled; show it under the bar and start its slide-in.
 */
public final class h_2 implements Runnable {
    private final Object a, b, c, d, e;
    private final int kind;

    public h_2(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Both casts fail at run time if the slots hold other types.
            c_2.showList((FloatingRecycleView) a, (Function1) e);
            return;
        }
        throw new UnsupportedOperationException("kind " + kind);
    }
}
