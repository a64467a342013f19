/*
 * A one-argument function object that copies each plug state it is given into the shared
 * RotationState's locked flag, so the flag is true while a plug is reported, and returns Unit for
 * Kotlin callers.
 */
package app.learnmore;

import app.orientation.RotationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged listener told apart by kind. 1: the IR input screen's headset listener; a plugged
 * dongle lets commands through.
 */
public final class OrientationTimer implements Function1<Boolean, Unit> {
    public final RotationState state;
    public final int kind;

    public OrientationTimer(RotationState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean plugged) {
        state.locked = plugged;
        return Unit.INSTANCE;
    }
}
