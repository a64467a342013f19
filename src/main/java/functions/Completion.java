package functions;

import kotlin.jvm.functions.Function0;

/** A no-argument callback (kotlin Function0) under the name the callers use. */
public interface Completion extends Function0<Object> {
}
