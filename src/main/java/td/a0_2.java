package td;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections helpers under their shrunk names: L0 = hashMapOf. */
public final class a0_2 {
    private a0_2() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> L0(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
