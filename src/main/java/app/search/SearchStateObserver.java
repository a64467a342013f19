/*
 * Watches the view model's search state and, when it becomes IDLE, ends the search session. It
 * detaches the devices and count observers and then itself, resets the count to 0 and state to
 * IDLE, and re-enables the search button and lists. The empty state is taken from the adapter's
 * current item count. SEARCHING is ignored.
 */
package app.search;

import androidx.lifecycle.Observer;

import app.strip.StripAdapter;

import checks.Checks;

import com.bravovik.remoteforrca.search.SearchActivityNew;

public final class SearchStateObserver implements Observer {

    public final Observer countObserver;
    public final Observer devicesObserver;
    public final SearchActivityNew activity;

    /**
     * The two observers must be the same instances registered on devices and deviceCount, because
     * removeObserver matches by instance.
     */
    public SearchStateObserver(SearchActivityNew searchActivityNew, SearchObserver searchObserverA, SearchObserver searchObserverB) {
        this.activity = searchActivityNew;
        this.devicesObserver = searchObserverA;
        this.countObserver = searchObserverB;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchState searchState = (SearchState) obj;
        Checks.checkParameterIsNotNull(searchState, "it");
        switch (searchState) {
            case IDLE:
                System.out.println((Object) "search: idle called!");
                SearchActivityNew searchActivityNew = this.activity;
                searchActivityNew.getViewModel().devices.removeObserver(this.devicesObserver);
                // Observers are removed before the values are reset, so setting the count to 0 is
                // not delivered to the count observer.
                searchActivityNew.getViewModel().deviceCount.removeObserver(this.countObserver);
                searchActivityNew.getViewModel().deviceCount.setValue(0);
                System.out.println((Object) "search: ovbserver removed!");
                // Removing itself before setting IDLE keeps this setValue, which notifies
                // synchronously, from calling this method again. Any later search must register
                // observers anew.
                searchActivityNew.getViewModel().state.removeObserver(this);
                searchActivityNew.getViewModel().state.setValue(SearchState.IDLE);

                StripAdapter availableDevicesListAdapter = searchActivityNew.availableDevicesListAdapter;
                if (availableDevicesListAdapter == null) {
                    Checks.throwUninitializedProperty("availableDevicesListAdapter");
                    throw null;
                }
                // Checks the adapter's accumulated items, not the last update, to decide on the
                // empty state.
                searchActivityNew.showEmptyState(availableDevicesListAdapter.getItemCount() == 0);
                searchActivityNew.updateSearchButton(true);
                searchActivityNew.updateListsEnabled(true);
                break;
            default:
                break;
        }
    }
}
