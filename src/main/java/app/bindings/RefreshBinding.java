/*
 * Inflates the TV search screen detached from any parent and keeps references to its device lists,
 * toolbar icons, buttons, empty-state text, progress bar and ad container. inflate passes a null
 * parent, so layout parameters declared on the root are not applied until the view is attached
 * somewhere. root and rootLayout name the same ConstraintLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of activity_search (the TV search screen). */
public final class RefreshBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final RecyclerView myDevicesRV;
    public final TextView editTV;
    public final ImageView refreshIV;
    public final ImageView helpIV;
    public final ImageView settingsIV;
    public final RecyclerView availableDevicesRV;
    public final TextView emptyStateTV;
    public final ProgressBar progressBar;
    public final Button searchBtn;
    public final Button manualBtn;
    public final FrameLayout adsContainer;

    private RefreshBinding(View view) {
        // The chained assignment gives both root fields the same cast view; a root of another type
        // throws ClassCastException here.
        root = rootLayout = (ConstraintLayout) view;
        // findViewById returns null for an id absent from the layout, and because the fields are
        // final such a field stays null for the binding's lifetime.
        myDevicesRV = view.findViewById(R.id.myDevicesRV);
        editTV = view.findViewById(R.id.editTV);
        refreshIV = view.findViewById(R.id.refreshIV);
        helpIV = view.findViewById(R.id.helpIV);
        settingsIV = view.findViewById(R.id.settingsIV);
        availableDevicesRV = view.findViewById(R.id.availableDevicesRV);
        emptyStateTV = view.findViewById(R.id.emptyStateTV);
        progressBar = view.findViewById(R.id.progressBar);
        searchBtn = view.findViewById(R.id.searchBtn);
        manualBtn = view.findViewById(R.id.manualBtn);
        adsContainer = view.findViewById(R.id.adsContainer);
    }

    public static RefreshBinding inflate(LayoutInflater inflater) {
        return new RefreshBinding(inflater.inflate(R.layout.activity_search, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
