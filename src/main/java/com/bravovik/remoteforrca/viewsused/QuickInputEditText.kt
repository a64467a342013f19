/*
 * An EditText that wraps each keyboard input connection in a QuickInputConnection built from this
 * view and the default connection.
 */
package com.bravovik.remoteforrca.viewsused

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import app.session.ui.QuickInputConnection

class QuickInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {
    /**
     * super may return null, and that value is handed to the wrapper unchanged; a wrapper is
     * returned every time.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return QuickInputConnection(
            this,
            super.onCreateInputConnection(outAttrs)
        )
    }
}
