/*
 * Coroutine body that binds a media asset into an ImageView through the host fragment's current
 * player. invoke builds a fresh instance with create and runs invokeSuspend once with Unit. The
 * body finishes without suspending.
 */
package app.media.preview;

import android.widget.ImageView;

import kotlin.coroutines.Continuation;
import ui.image.CastController;
import app.coroutines.BaseLambda;
import callbacks.DragEventHandler;
import app.remote.core.MediaAsset;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ImageLoadCoroutine
extends BaseLambda
implements DragEventHandler {
    public final ImageView imageView;
    public final CastMediaPreviewFragment host;
    public final MediaAsset target;

    public ImageLoadCoroutine(CastMediaPreviewFragment castMediaPreviewFragment, ImageView imageView, MediaAsset mediaAsset, Continuation continuation) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, continuation);
        this.host = castMediaPreviewFragment;
        this.imageView = imageView;
        this.target = mediaAsset;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        coroutineScope = ((ImageLoadCoroutine)create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return coroutineScope;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        com.bumptech.glide.c_2.I(object);
        // Read when the coroutine runs, not when it is built, so a player that was set or cleared
        // in the meantime is honoured. With no player, the image is left untouched.
        CastController player = this.host.currentPlayer;
        if (player != null) {
            player.bindImage(this.imageView, this.target);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ImageLoadCoroutine(this.host, this.imageView, this.target, continuation);
    }
}
