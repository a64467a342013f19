/*
 * Binds an already-inflated choice-list dialog view. The constructor hands the view to
 * StatusBinding, casts it to the root, and finds the drag handle, back icon, title, close text,
 * status area and list. bind is the only way in. Any view absent from the layout leaves its field
 * null, because findViewById is not checked.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.DragHandleView;

import bindings.StatusBinding;

/** Binding of dialog_bottom_custom_choice_list (the bottom choice-list dialog). */
public final class BottomChoiceBinding extends StatusBinding {
    public final ConstraintLayout root;
    public final DragHandleView dragHandleContainer;
    public final AppCompatImageView backIv;
    public final AppCompatTextView titleTv, closeTv;
    public final ConstraintLayout statusContainer;
    public final RecyclerView itemsRv;
    // The names the music and resolution dialogs use for the same views.
    public final DragHandleView dragHandle;
    public final RecyclerView recyclerView;

    private BottomChoiceBinding(View v) {
        super(v);
        // Throws ClassCastException unless the dialog's root view is a ConstraintLayout.
        root = (ConstraintLayout) v;
        dragHandleContainer = v.findViewById(R.id.drag_handle_container);
        backIv = v.findViewById(R.id.back_iv);
        titleTv = v.findViewById(R.id.title_tv);
        closeTv = v.findViewById(R.id.close_tv);
        statusContainer = v.findViewById(R.id.status_container);
        itemsRv = v.findViewById(R.id.items_rv);
        // These are copied after the lookups they alias, so both names hold the same view.
        dragHandle = dragHandleContainer;
        recyclerView = itemsRv;
    }

    public static BottomChoiceBinding bind(View v) {
        return new BottomChoiceBinding(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
