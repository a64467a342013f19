/*
 * Holds the cast-media screen's views, all supplied by the caller through one constructor rather
 * than looked up here. The preview, date, grid, playback buttons, volume controls and toolbar each
 * get one final field. The list and the volume-up icon each get two fields, and the constructor
 * copies one argument into both, so the fields in each pair can never differ.
 */
package app.bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.addtomodulesssss.views.DragHandleView;
import com.bravovik.remoteforrca.addtomodulesssss.views.RoundView;
import com.bravovik.remoteforrca.viewsused.AppToolbarView;

/** Views of fragment_cast_media; rv and volUpIV are also read as recyclerView and volUpIv. */
public final class CastMediaFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView addMediaBtn;
    public final ConstraintLayout assetContainer;
    public final AppCompatTextView dateTv;
    public final DragHandleView dragHandleContainer;
    public final ConstraintLayout gridContainerView;
    public final ConstraintLayout playbackBtnsContainer;
    public final ConstraintLayout playbackFfBtn;
    public final ConstraintLayout playbackPlayBtn;
    public final ConstraintLayout playbackRewBtn;
    public final AppCompatImageView previewIv;
    public final RecyclerView rv;
    public final RecyclerView recyclerView;
    public final AppToolbarView toolbar;
    public final AppCompatImageView vcrPlayIV;
    public final AppCompatImageView volDownIV;
    public final AppCompatImageView volUpIV;
    public final AppCompatImageView volUpIv;
    public final RoundView volumeContainer;

    /**
     * The arguments must match the parameters exactly by position. Several neighbouring parameters
     * share a type, so swapping volDownIV and volUpIV, or two of the playback buttons, still
     * compiles but silently binds the wrong view.
     */
    public CastMediaFragmentBinding(ConstraintLayout rootView, AppCompatTextView addMediaBtn, ConstraintLayout assetContainer,
            AppCompatTextView dateTv, DragHandleView dragHandleContainer, ConstraintLayout gridContainerView,
            ConstraintLayout playbackBtnsContainer, ConstraintLayout playbackFfBtn, ConstraintLayout playbackPlayBtn,
            ConstraintLayout playbackRewBtn, AppCompatImageView previewIv, RecyclerView rv, AppToolbarView toolbar,
            AppCompatImageView vcrPlayIV, AppCompatImageView volDownIV, AppCompatImageView volUpIV, RoundView volumeContainer) {
        // No argument is checked, so a null passed in stays null in its field.
        this.rootView = rootView;
        this.addMediaBtn = addMediaBtn;
        this.assetContainer = assetContainer;
        this.dateTv = dateTv;
        this.dragHandleContainer = dragHandleContainer;
        this.gridContainerView = gridContainerView;
        this.playbackBtnsContainer = playbackBtnsContainer;
        this.playbackFfBtn = playbackFfBtn;
        this.playbackPlayBtn = playbackPlayBtn;
        this.playbackRewBtn = playbackRewBtn;
        this.previewIv = previewIv;
        this.rv = rv;
        this.recyclerView = rv;
        this.toolbar = toolbar;
        this.vcrPlayIV = vcrPlayIV;
        this.volDownIV = volDownIV;
        this.volUpIV = volUpIV;
        this.volUpIv = volUpIV;
        this.volumeContainer = volumeContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the narrower ConstraintLayout type, which Java allows for an override of
        // ViewBinding's View getRoot.
        return rootView;
    }
}
