/*
 * Fills the map with keys k0 to k99 in a shuffled order and removes the even ones. It then checks
 * lookups and size, and that keys come back in insertion order.
 */
package app.util.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class BalancedTreeMapTest {
    @Test
    public void keepsInsertionOrderAndFindsKeysAfterRemovals() {
        BalancedTreeMap map = new BalancedTreeMap();
        for (int i = 0; i < 100; i++) {
            // Since 37 and 100 share no factor, (i × 37) % 100 hits every key exactly once. i = 1
            // gives k37, 3 gives k11 and 5 gives k85, while k0, k74 and k48 from the even steps
            // are removed.
            map.put("k" + ((i * 37) % 100), i);
        }
        for (int i = 0; i < 100; i += 2) {
            map.remove("k" + i);
        }
        assertEquals(50, map.size());
        assertNull(map.get("k4"));
        assertEquals(1, map.get("k37"));
        assertFalse(map.containsKey(null));
        assertEquals(Arrays.asList("k37", "k11", "k85"), new ArrayList<>(map.keySet()).subList(0, 3));
        map.keySet().remove("k37");
        assertEquals("k11", map.entrySet().iterator().next().toString().split("=")[0]);
    }
}
