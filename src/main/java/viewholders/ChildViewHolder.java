/*
 * A plain RecyclerView holder around the row view, adding no fields or behaviour.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A child row of an expandable list. */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
