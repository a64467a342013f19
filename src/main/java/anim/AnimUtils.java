/*
 * View animation helpers built on ViewPropertyAnimator, plus a few fragment and coroutine
 * adapters. Every animation first cancels the view's running one, so a new call replaces a fade in
 * progress instead of queuing after it. Fades set alpha and visibility together: fadeIn and
 * fadeOut give their ending to FadeRunnable with the target visibility, while animateVisibility,
 * fadeView and animate do it in their own end lambdas. Most of the remaining same-shaped methods
 * forward to fadeIn or fadeOut.
 */
package anim;

import android.view.View;

/**
 * Fade helpers. The int mask marks the arguments left at their defaults (bit 0 the duration, bit 1
 * the end action).
 */
public final class AnimUtils {
    /**
     * In milliseconds; used whenever mask bit 0 is set.
     */
    public static final long DEFAULT_DURATION = 300L;

    private AnimUtils() {
    }

    public static void fadeIn(View view, long duration, Runnable endAction, int mask) {
        // For example mask 3 uses both defaults (300 ms and no end action), and mask 2 keeps the
        // given duration but drops the end action.
        if ((mask & 1) != 0) {
            duration = DEFAULT_DURATION;
        }
        if ((mask & 2) != 0) {
            endAction = null;
        }
        view.animate().cancel();
        // Only a hidden view restarts from alpha 0; a view already visible fades up from its
        // current alpha, so a half-faded view does not jump.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0.0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1.0f).setDuration(duration).withEndAction(new app.text.FadeRunnable(view, View.VISIBLE, endAction, 0));
    }

    public static void fadeIn(View view, long duration) {
        // Mask 2 keeps the given duration and uses no end action.
        fadeIn(view, duration, null, 2);
    }

    public static void animateIn(View view, long duration, Runnable endAction, int mask) {
        fadeIn(view, duration, endAction, mask);
    }

    /** Fades the view from the first visibility to the second (VISIBLE, INVISIBLE or GONE), then runs endAction. */
    public static void animateVisibility(int from, int to, long duration, View view, Runnable endAction) {
        view.animate().cancel();
        // The view is visible during the fade either way, so a fade out can be seen.
        view.setVisibility(View.VISIBLE);
        // For example GONE to VISIBLE runs alpha 0 to 1, and VISIBLE to INVISIBLE runs 1 to 0,
        // after which the view is set INVISIBLE and alpha goes back to 1, so a later plain show
        // needs no alpha reset.
        view.setAlpha(from == View.VISIBLE ? 1.0f : 0.0f);
        view.animate().alpha(to == View.VISIBLE ? 1.0f : 0.0f).setDuration(duration).withEndAction(() -> {
            view.setVisibility(to);
            view.setAlpha(1.0f);
            if (endAction != null) {
                endAction.run();
            }
        });
    }

    public static void animateEntry(View view, long duration, Runnable endAction, int mask) {
        fadeIn(view, duration, endAction, mask);
    }

    /** Fades the view out and leaves it GONE; the leading int is an unused default slot (bit 2). */
    public static void fadeOut(int unused, int mask, long duration, View view, Runnable endAction) {
        if ((mask & 1) != 0) {
            duration = DEFAULT_DURATION;
        }
        if ((mask & 2) != 0) {
            endAction = null;
        }
        view.animate().cancel();
        // No alpha is preset, so the fade starts from whatever alpha the view has.
        view.animate().alpha(0.0f).setDuration(duration).withEndAction(new app.text.FadeRunnable(view, View.GONE, endAction, 1));
    }

    public static void animateWithCallback(int unused, int mask, long duration, View view, Runnable endAction) {
        fadeOut(unused, mask, duration, view, endAction);
    }

    /** Launches block in scope (bit 0 of the mask: no extra context). */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        // A null context is treated like bit 0, so callers may pass null; the start mode is always
        // CoroutineStart.DEFAULT.
        if ((mask & 1) != 0 || context == null) {
            context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
        return kotlinx.coroutines.BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** Makes link.first inside the view's text a link in color (bold typeface) whose tap runs link.second. */
    public static void setClickablePart(android.widget.TextView view, int color, boolean underline, android.graphics.Typeface typeface, kotlin.Pair link) {
        String text = view.getText().toString();
        String part = String.valueOf(link.getFirst());
        // Only the first occurrence is marked; if the part is absent, the text is left unchanged.
        int start = text.indexOf(part);
        if (start < 0) {
            return;
        }
        // The text is rebuilt from a plain string, so any spans already on it are lost.
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        spannable.setSpan(new app.text.ClickableLinkSpan(color, underline, link), start, start + part.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new app.text.TypefaceSpan2(typeface), start, start + part.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        // LinkMovementMethod delivers taps to the ClickableLinkSpan; without it the span would not
        // respond.
        view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    public static void animateShow(View view) {
        fadeIn(view, DEFAULT_DURATION, null, 2);
    }

    public static void animateHide(View view) {
        // Mask 3 means the default duration and no end action, whatever is passed.
        fadeOut(0, 3, DEFAULT_DURATION, view, null);
    }

    public static void animateFade(int unused, int mask, long duration, View view, Runnable endAction) {
        fadeOut(unused, mask, duration, view, endAction);
    }

    /** Slides the view in from just above while it fades in, after startDelay; mask bit 0 drops the delay. */
    public static void slide(View view, long startDelay, Runnable endAction, int mask) {
        if ((mask & 1) != 0) {
            startDelay = 0L;
        }
        view.animate().cancel();
        // The view starts 16 dp above its place, for example 48 px at density 3, and moves to 0.
        view.setTranslationY(-view.getResources().getDisplayMetrics().density * 16);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).translationY(0f).setStartDelay(startDelay).setDuration(DEFAULT_DURATION).withEndAction(endAction);
    }
    /** Fades the view out, runs endAction while it is hidden and fades it back in (mask as fadeOut). */
    public static void fadeView(int unused, int mask, long duration, View view, Runnable endAction) {
        if ((mask & 1) != 0) {
            duration = DEFAULT_DURATION;
        }
        final long half = duration;
        view.animate().cancel();
        // Each of the two fades lasts duration, so the whole effect takes twice that, for example
        // 600 ms with the default.
        view.animate().alpha(0.0f).setDuration(half).withEndAction(() -> {
            // Mask bit 1 skips endAction, but the view still fades back in.
            if ((mask & 2) == 0 && endAction != null) {
                endAction.run();
            }
            view.animate().alpha(1.0f).setDuration(half);
        });
    }

    public static androidx.fragment.app.FragmentActivity getHostActivity(androidx.fragment.app.Fragment fragment) {
        // May return null when the fragment is not attached, unlike senderOf.
        return fragment.getActivity();
    }
    /** The screen's command sender: its host activity. */
    public static app.keyhandler.CommandDispatcher senderOf(androidx.fragment.app.Fragment fragment) {
        // Throws IllegalStateException when the fragment is not attached, and ClassCastException
        // if the activity is not a CommandDispatcher.
        return (app.keyhandler.CommandDispatcher) fragment.requireActivity();
    }

    /** Called by the Media tab when it is shown again; it holds nothing to give back. */
    public static void releaseFragment(androidx.fragment.app.Fragment fragment) {
    }

    /** The fetch step FetchContinuation resumes: the live data's current value, or the input while it has none. */
    public static Object awaitResult(androidx.lifecycle.MutableLiveData items, Object input, long timeoutMillis, kotlin.coroutines.Continuation continuation) {
        // Returns at once without suspending: a null items, or live data with no value yet, yields
        // input.
        Object value = items != null ? items.getValue() : null;
        return value != null ? value : input;
    }

    /** DispatchRunnable's name for launch: block is a suspend body (a Function2 at run time). */
    public static kotlinx.coroutines.Job launchIn(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        // The cast throws ClassCastException if block is not a Function2.
        return launch(scope, context, (kotlin.jvm.functions.Function2) block, mask);
    }

    /** The remote host of a tab's fragment: its activity's key router. */
    public static app.remote4.RemoteActivityListener remoteHost(androidx.fragment.app.Fragment fragment) {
        return app.anim.AnimUtils.remoteListenerOf(fragment);
    }

    /** Fades the view in (TaskRunnable's name for fadeIn). */
    public static void animateVisibility(View view, long duration, Runnable endAction, int mask) {
        fadeIn(view, duration, endAction, mask);
    }

    /** Fades the view out, applies change, and fades it back in (the whole in duration ms); the ints are unused default slots. */
    public static void animate(int unused, int mask, long duration, View view, Runnable change) {
        view.animate().cancel();
        // Each half takes duration / 2, for example 300 gives 150 ms out and 150 ms in; change
        // runs while the view is fully transparent.
        view.animate().alpha(0.0f).setDuration(duration / 2).withEndAction(() -> {
            change.run();
            view.animate().alpha(1.0f).setDuration(duration / 2);
        });
    }

    /** The screen's key router (UiTask 6). */
    public static app.keyhandler.CommandDispatcher controllerOf(androidx.fragment.app.Fragment fragment) {
        return oh.FragmentCommandsKt.findCommandDispatcher(fragment);
    }
}
