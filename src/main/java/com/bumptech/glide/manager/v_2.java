/*
 * A Runnable whose run picks its action by the kind given at construction, reading a and b as that
 * action's arguments. Only kind 7 does anything here; other kinds return without effect. It also
 * carries a separate queue, entries, which Q appends to.
 */
package com.bumptech.glide.manager;

import common.KeyBlock;
import shared.SharedService;

/**
 * R8-merged runnables, told apart by kind. 7: play an input code on the audio-jack sender.
 */
public final class v_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public v_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((SharedService) a).play((KeyBlock) b);
                break;
        }
    }

    /** The task-listener queue's add, as the bundled Tasks.await calls it. */
    public final java.util.ArrayDeque<Object> entries = new java.util.ArrayDeque<>();

    public void Q(Object entry) {
        entries.add(entry);
    }
}
