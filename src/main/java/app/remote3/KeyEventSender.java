/*
 * Suspend lambda for an online media fragment that turns one PlaybackAction into a remote key
 * command. When invoked with a scope and a continuation, it creates a fresh instance bound to that
 * continuation and runs its body once. The body picks a key string from the action's ordinal and
 * attaches it to the fragment's remote listener as a normal button. It then finishes with Unit.
 */
package app.remote3;

import app.anim.AnimUtils;
import kotlin.coroutines.Continuation;
import app.coroutines.BaseLambda;
import kotlin.jvm.functions.Function2;
import app.keyhandler.KeyCommand;
import kotlin.Unit;
import app.playback.PlaybackAction;
import app.purchase.ButtonStyle;
import app.remote4.RemoteActivityListener;
import kotlinx.coroutines.CoroutineScope;

import com.bumptech.glide.f_2;

import kotlin.NoWhenBranchMatchedException;

public final class KeyEventSender extends BaseLambda implements Function2<Object, Object, Object> {
    public final OnlineMediaFragment source;
    public final PlaybackAction button;

    @Override
    public final Object invoke(Object scope, final Object continuation) {
        // Runs on a new instance from create rather than on this one, so each call gets its own
        // continuation while sharing source and button.
        return ((KeyEventSender)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        com.bumptech.glide.c_2.I(o);
        // The listener is looked up at run time from the fragment, not stored when the lambda is
        // built.
        final RemoteActivityListener listener = AnimUtils.remoteListenerOf(this.source);
        String key = "";
        // The mapping depends on the declaration order of PlaybackAction. Reordering or inserting
        // constants changes which key each action sends, and any ordinal outside 0 to 14 throws
        // NoWhenBranchMatchedException.
        switch (this.button.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 14: {
                // The two volume keys are produced by f_2.F0 from a base string, while every other
                // key is a literal.
                key = f_2.F0("volume_vol_down");
                break;
            }
            case 13: {
                key = f_2.F0("volume_vol_up");
                break;
            }
            case 12: {
                key = "general_home";
                break;
            }
            case 11: {
                key = "general_back";
                break;
            }
            case 10: {
                key = "media_end";
                break;
            }
            case 9: {
                key = "media_ff";
                break;
            }
            case 8: {
                key = "media_pause";
                break;
            }
            case 7: {
                key = "media_play";
                break;
            }
            case 6: {
                key = "media_rew";
                break;
            }
            case 5: {
                key = "media_start";
                break;
            }
            case 4: {
                key = "navigation_select";
                break;
            }
            case 3: {
                key = "navigation_right";
                break;
            }
            case 2: {
                key = "navigation_left";
                break;
            }
            case 1: {
                key = "navigation_down";
                break;
            }
            case 0: {
                key = "navigation_up";
                break;
            }
        }
        // The chosen key is wrapped in a KeyCommand and sent with the NORMAL_BUTTON style and a
        // null third argument.
        listener.attach(new KeyCommand(key), ButtonStyle.NORMAL_BUTTON, null);
        return Unit.INSTANCE;
    }

    public KeyEventSender(final OnlineMediaFragment source, final PlaybackAction button, final Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.button = button;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The scope argument is ignored, and only the fragment, the action and the new
        // continuation are carried over.
        return new KeyEventSender(this.source, this.button, continuation);
    }
}
