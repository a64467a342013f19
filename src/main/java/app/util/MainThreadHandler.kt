/*
 * Creates Handlers that post asynchronous messages, which are not held back by sync barriers. On
 * first access, the object also builds a coroutine main-thread context with such a handler. API 28
 * and later use a public static factory via reflection; older versions try a hidden constructor
 * and otherwise fall back to a plain Handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerContext as MainHandlerContext

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread context once; any failure is ignored.
        runCatching { MainHandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // Handler.createAsync exists only from API 28 onward, which is why this branch is gated.
        if (Build.VERSION.SDK_INT >= 28) {
            val asyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return asyncMethod.invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler>
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Without that constructor, the handler posts ordinary synchronous messages.
                return Handler(looper)
            }
            // true is the async flag. With a null callback, messages go to the handler itself.
            return constructor.newInstance(looper, null, true)
        }
    }
}
