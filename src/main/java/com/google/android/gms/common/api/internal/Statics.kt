/*
 * Top-level Kotlin forwards to the statics of a_2.
 */
package com.google.android.gms.common.api.internal

import android.view.View
import app.prefs.AppState

/** a_2's statics as the Kotlin callers import them. */
fun c(): AppState = a_2.c()

/**
 * Mask 4 drops the end action, so this dims to PRESSED_ALPHA and runs nothing after.
 */
fun View.g() = a_2.g(this, a_2.PRESSED_ALPHA, null, 4)

fun View.h() = a_2.h(this)
