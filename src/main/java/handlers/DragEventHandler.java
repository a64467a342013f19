package handlers;

import kotlin.jvm.functions.Function2;

/** kotlin's Function2 under the name the shrunk coroutine bodies implement. */
public interface DragEventHandler extends Function2<Object, Object, Object> {
}
