/*
 * Inflates the remove-ads screen without a parent and looks up its header, illustration, optional
 * player, texts and main button by id. inflate casts the root to ConstraintLayout before the
 * constructor runs, so a different root type fails in inflate.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of layout activity_remove_ads; playerView is optional (absent in this layout). */
public final class RemoveAdsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View headerView;
    public final AppCompatImageView illuIV;
    public final View playerView;
    public final AppCompatTextView descriptionTV;
    public final AppCompatTextView statusTv;
    public final ConstraintLayout mainBtn;
    public final AppCompatTextView mainBtnTV;

    private RemoveAdsBinding(ConstraintLayout root) {
        this.root = root;
        this.headerView = root.findViewById(R.id.headerView);
        this.illuIV = root.findViewById(R.id.illuIV);
        // Callers must null-check playerView, since findViewById gives null for an id the inflated
        // tree lacks.
        this.playerView = root.findViewById(R.id.playerView);
        this.descriptionTV = root.findViewById(R.id.descriptionTV);
        this.statusTv = root.findViewById(R.id.statusTv);
        this.mainBtn = root.findViewById(R.id.mainBtn);
        this.mainBtnTV = root.findViewById(R.id.mainBtnTV);
    }

    public static RemoveAdsBinding inflate(LayoutInflater inflater) {
        return new RemoveAdsBinding((ConstraintLayout) inflater.inflate(R.layout.activity_remove_ads, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
