package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.devices.DeviceEntry;
import app.text.ListHolder;

import com.bravovik.remoteforrca.adapters.smart.SmartAdapter;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * i host the logic of the activity
 */
public final class SearchViewModel extends ViewModel {

    public final ListHolder repository;
    public ArrayList items;
    public Job searchJob;
    public final MutableLiveData devices;
    public final MutableLiveData state;
    public final MutableLiveData<Integer> deviceCount;

    /**
     * Cancels any running search job, then sets state to IDLE; a null job just skips the cancel.
     */
    public static void resetSearch(SearchViewModel viewModel) {
        Job job = viewModel.searchJob;
        if (job != null) {
            job.cancel(null);
        }

        System.out.println((Object) "search: status changed to IDLE!");
        // Observers of state react to IDLE, e.g. by detaching their listeners.
        viewModel.state.setValue(SearchState.IDLE);
    }

    /**
     * Runs one adapter's discovery (blocking, off the main thread); each TV found is added to the
     * repository's list, one per IP address.
     */
    public final void searchFromAdapter(SmartAdapter adapter, Context context) {
        adapter.search(context, device -> {
            // Merged on the main thread, so each find is added to what every adapter has found so far.
            new Handler(Looper.getMainLooper()).post(() -> {
                ArrayList<DeviceEntry> merged = new ArrayList<>((Collection<DeviceEntry>) repository.items.getValue());
                for (DeviceEntry d : merged) {
                    if (d.ipAddress.equals(device.ipAddress)) return;
                }
                merged.add(device);
                repository.items.setValue(merged);
            });
            return Unit.INSTANCE;
        });
    }

    public SearchViewModel(ListHolder listHolder) {
        this.repository = listHolder;
        // devices is the repository's own LiveData, so updates there reach observers here.
        this.devices = listHolder.items;
        this.state = new MutableLiveData(SearchState.IDLE);
        // Count starts at 0; observers only show a message for positive values.
        this.deviceCount = new MutableLiveData(0);
    }
}
