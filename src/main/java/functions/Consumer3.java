package functions;

import kotlin.jvm.functions.Function3;

/** A three-argument callback (kotlin's Function3) under the name the shrunk code uses. */
public interface Consumer3 extends Function3<Object, Object, Object, Object> {
}
