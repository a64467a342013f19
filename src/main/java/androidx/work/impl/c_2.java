/*
 * Runnable with four untyped slots and a kind; run checks the kind and casts only the slots it
 * needs, throwing for any kind other than 3 or 4. showList is also used by h_2.
 */
package androidx.work.impl;

import android.view.View;

import com.bravovik.remoteforrca.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView;

import kotlin.jvm.functions.Function1;

/**
 * App runnable (a merged lambda class under a WorkManager name, not WorkManager). Kind 4: the top
 * bar's features list is filled; show it under the bar and start its slide-in. Kind 3: the Remote
 * tab's view is in place; run its show-the-remote task unless the fragment has left.
 */
public final class c_2 implements Runnable {
    private final Object a, b, c, d;
    private final int kind;

    public c_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            showList((FloatingRecycleView) a, (Function1) d);
            return;
        }
        if (kind == 3) {
            // isAdded stops the task when the fragment was removed while this runnable waited in a
            // queue.
            if (((androidx.fragment.app.Fragment) a).isAdded()) ((Runnable) d).run();
            return;
        }
        throw new UnsupportedOperationException("kind " + kind);
    }

    static void showList(FloatingRecycleView list, Function1 onPlaced) {
        // Alpha is 0 before the view becomes VISIBLE and moves to the front, so it never shows at
        // full opacity; the callback then drives its appearance.
        list.setAlpha(0f);
        list.setVisibility(View.VISIBLE);
        list.bringToFront();
        onPlaced.invoke(list);
    }
}
