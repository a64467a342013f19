/*
 * The holder registers itself as the row's click listener at construction and reports each tap as
 * the holder's adapter position.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnGroupClickListener;

/** A group header row: a tap goes to the listener. */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // listener is public and can be set after construction, and taps that arrive while it is
        // null are ignored.
        if (listener != null) {
            // When the holder is not bound, getAdapterPosition returns RecyclerView.NO_POSITION
            // (-1), and the listener receives that value.
            listener.onGroupClick(getAdapterPosition());
        }
    }
}
