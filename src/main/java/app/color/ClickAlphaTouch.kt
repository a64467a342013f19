package app.color

import android.view.View

/** A touch listener that dims the view while pressed and runs onClickListener on release. */
@Suppress("UNCHECKED_CAST")
fun ClickAlphaTouchListener(onClickListener: (View) -> Unit): ClickAlphaTouchListener =
    ClickAlphaTouchListener(onClickListener as Function1<Any?, Any?>, 0.0f, 2)
