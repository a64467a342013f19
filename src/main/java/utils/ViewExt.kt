/*
 * Extension helpers for fragments, views and strings; none of them keeps state.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import java.util.Locale

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so the result is
 * never null.
 */
fun Fragment.hostActivity(): Activity = requireActivity()

/** Called by the Apps tab when it is shown again (RemoteSession.dispose); it holds nothing to give back. */
fun Fragment.closeScreen() {
}

fun View.fadeIn(duration: Long = anim.AnimUtils.DEFAULT_DURATION, onStartAction: (() -> Unit)? = null, onEndAction: Runnable? = null) {
    // onStartAction runs before the fade starts, and onEndAction goes on to AnimUtils.fadeIn.
    onStartAction?.invoke()
    anim.AnimUtils.fadeIn(this, duration, onEndAction, 0)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Only a lowercase first character is title-cased, using the default locale: "tv" becomes "Tv",
 * while "Tv" and "1tv" stay as they are.
 */
fun String.capitalized(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
