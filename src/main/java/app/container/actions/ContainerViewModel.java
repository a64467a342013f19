/*
 * View model that keeps a repository and a LiveData of container UI state, seeded with
 * ContainerUiState.INSTANCE so observers get a value immediately, and marks itself ready on
 * construction.
 */
package app.container.actions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.remote.core.DispatchingObserver;
import containers.ContainerCallback;
import containers.ContainerUiState;

public final class ContainerViewModel extends ViewModel {
    public final ChunkCallback repository;
    public final MutableLiveData state;
    public ContainerCallback callback;
    public boolean ready;

    public ContainerViewModel(
        ChunkCallback repository
    ) {
        this.repository = repository;
        this.state = new MutableLiveData<>(ContainerUiState.INSTANCE);
        ready = true;
        new DispatchingObserver(this, 4);
    }
}
