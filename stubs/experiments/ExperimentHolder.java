// Stands in for Firebase Remote Config's personalization holder (Remote Config is not served): the analytics
// connector provider and the last choice logged per arm key.
package experiments;

import java.util.HashMap;
import java.util.Map;

import providers.LazyProvider;

public final class ExperimentHolder {
    public final Stream streamHolder = new Stream();

    public static final class Stream {
        public LazyProvider provider = new LazyProvider(null);
        public final Map<String, String> choiceMap = new HashMap<>();
    }
}
