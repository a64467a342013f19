/*
 * Click handler for the search screen, shared by two buttons and chosen by action. Action 0
 * toggles edit mode of the "my devices" list. It reads the adapter's editing flag, relabels the
 * edit button, walks the list's rows to switch each title row's views, then flips the flag so the
 * next click takes the other path. Any other action hands the click to onSearchClicked. Both paths
 * require the activity's adapter and binding to be initialised before a click, or they throw.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import anim.AnimUtils;

import app.adapter.DeviceListOwner;
import app.bindings.ListItemBinding;
import app.bindings.RefreshBinding;
import app.dispatch.DispatchRunnable;
import app.interstitial.UiTask;
import app.strip.TitleHolder;

import checks.Checks;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.search.SearchActivityNew;

public final class SearchClickListener implements View.OnClickListener {

    /**
     * 0 selects the edit-mode toggle; every other value selects the search click.
     */
    public final int action;
    public final SearchActivityNew activity;

    public SearchClickListener(SearchActivityNew searchActivityNew, int i) {
        this.action = i;
        this.activity = searchActivityNew;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SearchActivityNew searchActivityNew = this.activity;
        switch (action) {
            case 0:
                int i = SearchActivityNew.classInitFlag;
                Checks.checkParameterIsNotNull(searchActivityNew, "this$0");

                DeviceListOwner myDevicesListAdapter = searchActivityNew.myDevicesListAdapter;
                // Throws when the adapter is not yet initialised, either from
                // throwUninitializedProperty or from the throw null that follows it.
                if (myDevicesListAdapter == null) {
                    Checks.throwUninitializedProperty("myDevicesListAdapter");
                    throw null;
                }
                // Already editing: this branch leaves edit mode, showing the "edit" label again
                // and restoring each title row.
                if (myDevicesListAdapter.editing) {
                    com.bumptech.glide.f_2.q(searchActivityNew);
                    DeviceListOwner adapter = searchActivityNew.myDevicesListAdapter;
                    if (adapter == null) {
                        Checks.throwUninitializedProperty("myDevicesListAdapter");
                        throw null;
                    }
                    RefreshBinding binding = searchActivityNew.binding;
                    if (binding == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    RecyclerView myDevicesRV = binding.myDevicesRV;
                    Checks.checkExpressionIsNotNull(myDevicesRV, "binding.myDevicesRV");

                    RefreshBinding binding2 = searchActivityNew.binding;
                    if (binding2 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView editTV = binding2.editTV;
                    Checks.checkExpressionIsNotNull(editTV, "binding.editTV");
                    editTV.setText(R.string.edit);

                    // Visits positions 0 through itemCount inclusive.
                    // findViewHolderForLayoutPosition returns null for positions with no laid-out
                    // holder, so rows that are off screen and the extra last position are skipped
                    // and left as they are.
                    int itemCount = adapter.getItemCount();
                    if (itemCount >= 0) {
                        int i2 = 0;
                        while (true) {
                            RecyclerView.ViewHolder holder = myDevicesRV.findViewHolderForLayoutPosition(i2);
                            TitleHolder titleHolder = null;
                            if (holder instanceof TitleHolder) {
                                titleHolder = (TitleHolder) holder;
                            }

                            // For each title row, edit mode is switched off in its binding (false,
                            // true), then the title edit field is passed to animateVisibility with
                            // a UiTask of action 8.
                            if (titleHolder != null) {
                                ListItemBinding itemBinding = titleHolder.binding;
                                DeviceListOwner.setEditMode(itemBinding, false, true);
                                AppCompatEditText titleET = itemBinding.titleET;
                                Checks.checkExpressionIsNotNull(titleET, "view.binding.titleET");
                                AnimUtils.animateVisibility(0, 4, 200L, titleET, new UiTask(titleHolder, 8));
                            }

                            if (i2 == itemCount) {
                                break;
                            }
                            i2++;
                        }
                    }
                    // The flag is cleared only after the rows are processed, so the next click
                    // enters edit mode.
                    adapter.editing = false;
                    return;
                }

                // Not editing: this branch enters edit mode, relabelling the button "done".
                RefreshBinding binding3 = searchActivityNew.binding;
                if (binding3 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                RecyclerView myDevicesRV = binding3.myDevicesRV;
                Checks.checkExpressionIsNotNull(myDevicesRV, "binding.myDevicesRV");

                RefreshBinding binding4 = searchActivityNew.binding;
                if (binding4 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                TextView editTV = binding4.editTV;
                Checks.checkExpressionIsNotNull(editTV, "binding.editTV");
                editTV.setText(R.string.done);

                // Uses the same inclusive 0..itemCount walk as the exit branch, with the same
                // skipping of rows that have no laid-out TitleHolder.
                int itemCount2 = myDevicesListAdapter.getItemCount();
                if (itemCount2 >= 0) {
                    int i3 = 0;
                    while (true) {
                        RecyclerView.ViewHolder holder2 = myDevicesRV.findViewHolderForLayoutPosition(i3);
                        TitleHolder titleHolder2 = null;
                        if (holder2 instanceof TitleHolder) {
                            titleHolder2 = (TitleHolder) holder2;
                        }

                        // Each title row's text view is passed to animateVisibility with a
                        // DispatchRunnable of action 22 that carries the row and the adapter.
                        if (titleHolder2 != null) {
                            AppCompatTextView titleTV = titleHolder2.binding.titleTV;
                            Checks.checkExpressionIsNotNull(titleTV, "view.binding.titleTV");
                            AnimUtils.animateVisibility(0, 4, 200L, titleTV, new DispatchRunnable(22, titleHolder2, myDevicesListAdapter));
                        }

                        if (i3 == itemCount2) {
                            break;
                        }
                        i3++;
                    }
                }
                // Setting the flag last makes the next click take the exit branch.
                myDevicesListAdapter.editing = true;
                return;

            default:
                int i4 = SearchActivityNew.classInitFlag;
                Checks.checkParameterIsNotNull(searchActivityNew, "this$0");
                // Every action other than 0 ends here.
                searchActivityNew.onSearchClicked();
                return;
        }
    }
}
