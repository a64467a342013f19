/*
 * Observer of the search screen's LiveData, with two behaviours chosen by kind. Kind 0 receives a
 * device list and merges it into the available-devices adapter, keeping one device per IP address,
 * and toggles the empty state from the incoming list. Any other kind receives an Integer count and
 * shows a short toast when it is positive. Both need the activity's adapter to be initialised, or
 * they throw.
 */
package app.search;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.device.DeviceBase;
import app.strip.StripAdapter;

import checks.Checks;

import collections.ListUtils;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.search.SearchActivityNew;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SearchObserver implements Observer {

    public final SearchActivityNew activity;
    public final int kind;

    public SearchObserver(SearchActivityNew searchActivityNew, int i) {
        this.kind = i;
        this.activity = searchActivityNew;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        SearchActivityNew searchActivityNew = this.activity;
        switch (kind) {
            case 0:
                List list = (List) obj;
                int i = SearchActivityNew.classInitFlag;
                Checks.checkParameterIsNotNull(searchActivityNew, "this$0");
                Checks.checkParameterIsNotNull(list, "it");

                // The empty state follows the incoming list alone, so an empty update shows it
                // even while the adapter still holds earlier devices.
                searchActivityNew.showEmptyState(list.isEmpty());
                StripAdapter availableDevicesListAdapter = searchActivityNew.availableDevicesListAdapter;
                if (availableDevicesListAdapter == null) {
                    Checks.throwUninitializedProperty("availableDevicesListAdapter");
                    throw null;
                }

                System.out.println((Object) list);

                // merge the new items with the adapter's items
                ArrayList currentItems = availableDevicesListAdapter.items;
                ArrayList mergedItems = ListUtils.concat((Iterable) list, currentItems);

                // remove duplicates
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : mergedItems) {
                    String ipAddress = ((DeviceBase) obj2).ipAddress;
                    // Keeps the first entry per IP address in the order ListUtils.concat returns
                    // them, so that order decides which duplicate wins. Every element must be a
                    // DeviceBase. The HashSet accepts one null, so at most one device with a null
                    // IP is kept.
                    if (hashSet.add(ipAddress)) {
                        arrayList.add(obj2);
                    }
                }

                // Replaces the adapter's list with a copy and redraws all rows.
                availableDevicesListAdapter.items = new ArrayList(arrayList);
                availableDevicesListAdapter.notifyDataSetChanged();
                return;

            default:
                int intValue = ((Integer) obj).intValue();
                int i2 = SearchActivityNew.classInitFlag;
                Checks.checkParameterIsNotNull(searchActivityNew, "this$0");
                // For example, a count of 3 shows the hold_on_using_engine text followed by " 3";
                // zero or negative counts show nothing.
                if (intValue > 0) {
                    String string = searchActivityNew.getString(R.string.hold_on_using_engine);
                    Toast.makeText(searchActivityNew, string + " " + intValue, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
