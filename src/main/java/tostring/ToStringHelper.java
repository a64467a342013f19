/*
 * Collects name=value strings in call order and joins them with ", " inside braces, after the
 * instance's simple class name.
 */
package tostring;

import java.util.ArrayList;
import java.util.List;

/** GMS Objects.ToStringHelper under a renamed name: "Name{key=value, ...}". */
public final class ToStringHelper {
    private final Object instance;
    private final List<String> parts = new ArrayList<>();

    public ToStringHelper(Object instance) {
        this.instance = instance;
    }

    public ToStringHelper add(Object value, String name) {
        // The value comes first in the parameters. Concatenation turns a null value into "null",
        // and a name added twice appears twice.
        parts.add(name + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        // Example: a Point with add(1, "x") and then add(2, "y") prints Point{x=1, y=2}, and with
        // nothing added it prints Point{}.
        return instance.getClass().getSimpleName() + "{" + String.join(", ", parts) + "}";
    }
}
