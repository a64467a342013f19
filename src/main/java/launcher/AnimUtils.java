/*
 * Starts a coroutine in the given scope from Java, choosing its context by one mask bit and always
 * using the default start mode.
 */
package launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx-coroutines' launch as the shrunk Java code calls it (bit 0 of mask: no context given). */
public final class AnimUtils {
    private AnimUtils() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Bit 0 set, or a null context, selects EmptyCoroutineContext; e.g. mask 1 ignores any
        // context passed, while mask 0 keeps a non-null one.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
