package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.text.ListHolder;

import java.util.ArrayList;

import tasks.Cancellable;
import tasks.RunningTask;

/**
 * i host the logic of the activity
 */
public final class SearchViewModel extends ViewModel {

    public final ListHolder repository;
    public ArrayList items;
    public RunningTask searchJob;
    public final MutableLiveData devices;
    public final MutableLiveData state;
    public final MutableLiveData deviceCount;

    /**
     * Cancels any running search job, then sets state to IDLE; a null job just skips the cancel.
     */
    public static void resetSearch(SearchViewModel viewModel) {
        Cancellable job = viewModel.searchJob;
        if (job != null) {
            job.cancel(null);
        }

        System.out.println((Object) "search: status changed to IDLE!");
        // Observers of state react to IDLE, e.g. by detaching their listeners.
        viewModel.state.setValue(SearchState.IDLE);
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
