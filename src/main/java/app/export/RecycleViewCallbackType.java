/*
 * The contract a remote-picker screen implements: it exposes its activity, views, scroll list and
 * adapter, tracks the selected list position and reacts to remote changes. The default methods
 * route events: a tapped thumbnail goes to onDataReady, a saved image to onRemoteChanged, and
 * applyRemote hands the screen itself to ButtonAction.applyRemote.
 */
package app.export;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.remotes.RemoteListAdapter;

import buttons.ButtonAction;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import me.relex.circleindicator.CircleIndicator2;

import remotes.ImageSource;

/** The remote picker: its list, its position and what happens when a remote is chosen. */
public interface RecycleViewCallbackType {

    void onRemoteChanged(ImageSource remoteNode);

    void onDataReady(ImageSource remoteNode, byte[] image);

    AppCompatActivity getActivity();

    ConstraintLayout getHelpDialogParentView();

    /**
     * The position of the selected remote in remotesRV, read and written through the implementer.
     */
    int getCurrRVPosition();

    void setCurrRVPosition(int currRVPosition);

    RemoteListAdapter getRemoteSelectAdapter();

    void setRemoteSelectAdapter(RemoteListAdapter remoteAdapter);

    DiscreteScrollView getRemotesRV();

    /**
     * The scope for the picker's coroutine work, tied to the screen's lifecycle.
     */
    LifecycleCoroutineScope getScope();

    CircleIndicator2 getScrollIndicator();

    View getTVQuestionMark();

    void openFormActivity();

    /** A thumbnail was tapped once its image bytes were there. */
    default void onImageClicked(ImageSource remoteNode, byte[] image) {
        onDataReady(remoteNode, image);
    }

    /** Makes the remote the current one: its codes, image and key map. */
    default void applyRemote(ImageSource remoteNode, byte[] image) {
        ButtonAction.applyRemote(this, remoteNode, image);
    }

    /** The remote's image was saved: it is the current remote now. */
    default void onResult(ImageSource remoteNode) {
        onRemoteChanged(remoteNode);
    }
}
