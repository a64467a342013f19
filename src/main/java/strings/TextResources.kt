/*
 * One static helper that reads a string resource through the given context.
 */
package strings

import android.content.Context

object TextResources {
    /** The string in the context's locale. */
    @JvmStatic
    fun localized(context: Context, res: Int): String = context.getString(res)
}
