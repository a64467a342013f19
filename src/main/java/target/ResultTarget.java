/*
 * Adapts Glide's target callbacks to two hooks. A ready resource goes to the abstract onResult and
 * a load start goes to the overridable onPrepareLoad; clearing does nothing.
 */
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide's CustomTarget as the app names it: the loaded resource goes to onResult. */
public abstract class ResultTarget extends CustomTarget<Object> {
    public abstract void onResult(Object resource);

    public void onPrepareLoad(Drawable placeholder) {
    }

    /**
     * Final, so subclasses receive resources only through onResult; the transition is ignored.
     */
    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResult(resource);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        onPrepareLoad(placeholder);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
