/*
 * Static view helpers for layout, animation and text used across screens. Several take an int mask
 * whose set bits replace an argument with a fixed default before it is used. Constraint changes go
 * through ConstraintSet: each view first gets an id from w0, then the parent's set is cloned,
 * edited and applied back. Animations run on the view's ViewPropertyAnimator or on a ValueAnimator
 * and report completion through an optional end action.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.background.ConstraintTransitionRunnable;
import kotlin.jvm.functions.Function0;
import overlay.OverlayView;

/**
 * The app's view helpers (not Glide: the shrunk build merged them under this name). The int mask
 * of a method marks the arguments left at their defaults.
 */
public final class f_2 {
    private f_2() {
    }

    /** Gives the view an id if it has none (ConstraintSet needs one). */
    public static void w0(View view) {
        // ConstraintSet refers to views only by id. generateViewId gives an id that does not clash
        // with resource-generated ones.
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
    }

    /** Top margin; bit 0 of the mask leaves it at 0. */
    public static void m(View view, int topMargin, int mask) {
        // m(view, 40, 1) sets a top margin of 0, while m(view, 40, 0) sets 40.
        if ((mask & 1) != 0) {
            topMargin = 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view whose params carry no margins is left unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            // Setting the params again requests a new layout, which writing the field alone would
            // not.
            view.setLayoutParams(params);
        }
    }

    /** Takes the view out of its parent. */
    public static void l0(View view) {
        // Does nothing for a detached view.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Drops the view's constraints and pins it to its ConstraintLayout parent's top, start and end. */
    public static void l(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views under any other parent type are left unchanged.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) params;
            int width = lp.width;
            int height = lp.height;
            // The fresh params keep only width and height, so every earlier constraint, margin and
            // bias is dropped.
            lp = new ConstraintLayout.LayoutParams(width, height);
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            view.setLayoutParams(lp);
        }
    }

    /** Enables or disables every child of the group except overlays, and their children. */
    public static void D(ViewGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only direct children that are OverlayView are skipped. An OverlayView nested deeper
            // is still changed by the recursion.
            if (!(child instanceof OverlayView)) {
                setEnabledDeep(child, enabled);
            }
        }
    }

    /**
     * Depth-first over the whole subtree, the view itself first.
     */
    private static void setEnabledDeep(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledDeep(group.getChildAt(i), enabled);
            }
        }
    }

    /** Connects the view's side to a side of another view at once. */
    public static void Z(View view, int side, View other, int otherSide, int margin) {
        // A detached view gives a null parent, which fails the instanceof check and returns.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (!(parent instanceof ConstraintLayout)) {
            return;
        }
        // Both views need ids before connect can name them.
        w0(view);
        w0(other);
        androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
        set.clone((ConstraintLayout) parent);
        // A link to the parent must use PARENT_ID rather than the parent's own id.
        set.connect(view.getId(), side, other == parent ? ConstraintLayout.LayoutParams.PARENT_ID : other.getId(), otherSide, margin);
        // applyTo rewrites the params at once, without animation.
        set.applyTo((ConstraintLayout) parent);
    }

    /**
     * animateTranslateConstraint: clears side clearSide of the view, connects side to side
     * relatedSide of related, animated over duration, then runs endAction. Mask bits: 16 the margin
     * (0), 32 the duration (300 ms), 64 the interpolator, 128 the end action (none).
     */
    public static void f(View view, int clearSide, int side, ViewGroup related, int relatedSide, int margin, long duration, Runnable endAction, int mask) {
        // Bits 16, 32 and 128 stand in for margin, duration and endAction. Mask 48 uses margin 0
        // and 300 ms whatever was passed. The interpolator is always
        // AccelerateDecelerateInterpolator here.
        if ((mask & 16) != 0) {
            margin = 0;
        }
        if ((mask & 32) != 0) {
            duration = 300L;
        }
        if ((mask & 128) != 0) {
            endAction = null;
        }
        // The parent must be a ConstraintLayout: unlike Z, this method casts without checking.
        ConstraintLayout parent = (ConstraintLayout) view.getParent();
        // Posted to the view's queue, so the transition starts on a later turn of the UI thread
        // rather than inside this call.
        view.post(new ConstraintTransitionRunnable(view, related, parent, new AccelerateDecelerateInterpolator(), duration, clearSide, side, relatedSide, margin, endAction));
    }

    /** Spins the view round once over duration ms. */
    public static void o0(View view, long duration) {
        // rotationBy adds to the current rotation, so the stored value grows by 360 per spin while
        // the view ends looking as it started.
        view.animate().rotationBy(360f).setDuration(duration).start();
    }

    /** The string with its first letter in upper case. */
    public static String j(String s) {
        // Only the first char changes, so "page up" becomes "Page up". An empty string is returned
        // as is, before charAt(0) could be reached.
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** Shows the overlay over the activity's content root. */
    public static void c0(Activity activity, OverlayView overlay) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's own root layout, and it must
        // be a ConstraintLayout for this cast.
        OverlayView.show(overlay, (ConstraintLayout) content.getChildAt(0), true, null, 6);
    }

    /** Runs the action on the view's next frame. */
    public static void I(View view, Runnable action) {
        view.post(action);
    }

    /** Sets the text colour from a colour resource. */
    public static void y0(android.widget.TextView view, int colorRes) {
        view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** Fades the view out, runs onHidden, fades it back in, then runs onShown. */
    public static void W(View view, Function0 onHidden, Function0 onShown, int mask) {
        // Cancelling first drops a fade already running, together with its end actions, so a quick
        // second call never runs the first call's onHidden or onShown.
        view.animate().cancel();
        // Each half lasts 150 ms, 300 ms in all.
        view.animate().alpha(0.0f).setDuration(150L).withEndAction(() -> {
            onHidden.invoke();
            // No start call is needed, because ViewPropertyAnimator starts by itself on the next
            // frame.
            view.animate().alpha(1.0f).setDuration(150L).withEndAction(onShown::invoke);
        });
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void q(Activity activity) {
        View focused = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide from, so nothing happens.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** The code-map name of a volume key. */
    public static String F0(String key) {
        return key;
    }

    /** The package the app's resources are under. */
    public static String H0(Context context) {
        return context.getPackageName();
    }

    /** Fades the view in (visible, alpha 1), then runs the optional end action. */
    public static void H(View view, Runnable endAction) {
        // Visibility is set before animating, so a gone view at alpha 0 fades in instead of
        // popping. A null endAction means none.
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300L).withEndAction(endAction);
    }

    /** Rounds the view's corners to the radius (clips to a rounded outline). */
    public static void t0(View view, float radius) {
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View v, android.graphics.Outline outline) {
                // Negative radii become 0, giving square corners. The outline is worked out from
                // the view's size each time it is asked for.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), Math.max(radius, 0f));
            }
        });
        // Without clipping, the outline would only shape the shadow and not the drawn content.
        view.setClipToOutline(true);
    }

    /** Gives a label its text in the label style: typeface, colour, size in px, line spacing and alignment. */
    public static void q0(android.widget.TextView view, String text, android.graphics.Typeface regular, android.graphics.Typeface bold,
                          int regularColor, int boldColor, int textSize, float lineSpacing, int textAlignment) {
        view.setTypeface(regular);
        view.setTextColor(regularColor);
        // textSize is taken as raw pixels.
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setLineSpacing(0f, lineSpacing);
        view.setTextAlignment(textAlignment);
        view.setText(text);
    }

    /** Top margin of the view (b0 of the strip bank's drag). */
    public static void b0(int topMargin, View view) {
        // Mask 0 keeps topMargin as given.
        m(view, topMargin, 0);
    }

    /** Turns the view's background to the colour resource over 300 ms, then runs endAction. */
    public static void G(int colorRes, View view, Runnable endAction) {
        // Only a plain colour background can be read back. Any other drawable starts the animation
        // from transparent.
        int from = view.getBackground() instanceof android.graphics.drawable.ColorDrawable
                ? ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor() : android.graphics.Color.TRANSPARENT;
        int to = androidx.core.content.ContextCompat.getColor(view.getContext(), colorRes);
        // ofArgb blends each colour channel over 300 ms rather than counting through the raw int
        // values.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofArgb(from, to);
        animator.setDuration(300L);
        animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
        if (endAction != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    endAction.run();
                }
            });
        }
        animator.start();
    }

    /**
     * Sets a label whose bracketed part ("Page 2 [of 5]") is drawn in the second font and colour
     * and the rest in the first, without the brackets, at sizePx.
     */
    public static void s0(android.widget.TextView view, String text, android.graphics.Typeface font, int color,
            android.graphics.Typeface secondFont, int secondColor, int sizePx, int unused, int mask) {
        android.text.SpannableStringBuilder label = new android.text.SpannableStringBuilder();
        int open = text.indexOf('[');
        // If either bracket is missing, the text is shown whole, brackets included, in the first
        // colour.
        int close = text.indexOf(']', open + 1);
        // Trace for "Page 2 [of 5]": open is 7 and close is 12, so first is "Page 2 " and its 7
        // chars take color.
        String first = open < 0 || close < 0 ? text : text.substring(0, open) + text.substring(close + 1);
        label.append(first);
        label.setSpan(new android.text.style.ForegroundColorSpan(color), 0, label.length(), 0);
        if (open >= 0 && close >= 0) {
            int start = open;
            // "of 5" is put back where the bracket was, at index 7.
            label.insert(start, text.substring(open + 1, close));
            // close - open - 1 is the length of the bracketed text, 4 in the trace, so both spans
            // cover 7..11, exactly the inserted part.
            label.setSpan(new android.text.style.ForegroundColorSpan(secondColor), start, start + close - open - 1, 0);
            label.setSpan(new app.text.TypefaceSpan2(secondFont), start, start + close - open - 1, 0);
        }
        view.setTypeface(font);
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, sizePx);
        view.setText(label);
    }

    /** Animates the view's layout height to height over duration ms, then runs end. */
    public static void e(int height, int duration, View view, Runnable end) {
        // Starts from the current laid-out height, so a view not yet laid out animates up from 0.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(view.getHeight(), height);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            // Writing the field does not trigger a layout by itself, hence requestLayout on every
            // frame.
            view.getLayoutParams().height = (Integer) a.getAnimatedValue();
            view.requestLayout();
        });
        if (end != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    /** Frees the view's top edge, so it hangs from the edges it is pinned to. */
    public static void a0(View view) {
        // Same check as Z: a detached view, or a parent that is not a ConstraintLayout, leaves
        // things unchanged.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (!(parent instanceof ConstraintLayout)) {
            return;
        }
        w0(view);
        androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
        set.clone((ConstraintLayout) parent);
        // Only the top connection is cleared, so the view's position then comes from its remaining
        // constraints.
        set.clear(view.getId(), androidx.constraintlayout.widget.ConstraintSet.TOP);
        set.applyTo((ConstraintLayout) parent);
    }
}
