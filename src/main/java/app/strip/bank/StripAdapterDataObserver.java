/*
 * Relays change events from the owner's stripAdapter to the owner SectionAdapter. It shifts each
 * position past the section headers and refreshes sectionsEnabled, which is true only while the
 * strip has at least one item.
 */
package app.strip.bank;

import androidx.recyclerview.widget.RecyclerView;

public final class StripAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final SectionAdapter owner;

    public StripAdapterDataObserver(SectionAdapter adapter) {
        super();
        this.owner = adapter;
    }

    public void onChanged() {
        // No range is known here, so the whole sectioned list is refreshed.
        this.owner.sectionsEnabled = this.owner.stripAdapter.getItemCount() > 0;
        this.owner.notifyDataSetChanged();
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
        this.owner.sectionsEnabled = this.owner.stripAdapter.getItemCount() > 0;
        this.owner.notifyItemRangeChanged(toAdapterPosition(positionStart), itemCount);
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.owner.sectionsEnabled = this.owner.stripAdapter.getItemCount() > 0;
        this.owner.notifyItemRangeInserted(toAdapterPosition(positionStart), itemCount);
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.owner.sectionsEnabled = this.owner.stripAdapter.getItemCount() > 0;
        this.owner.notifyItemRangeRemoved(toAdapterPosition(positionStart), itemCount);
    }

    /** The strip index moved down by the section headers above it (SectionAdapter.toItemPosition backwards). */
    private int toAdapterPosition(int index) {
        int position = index;
        // The TreeSet sorts header positions ascending, and each header at or before the running
        // position pushes it one further. Example: with headers at 0 and 3, index 2 moves to 3 and
        // then to 4.
        for (int header : new java.util.TreeSet<>(this.owner.sections.keySet())) {
            if (header > position) break;
            position++;
        }
        return position;
    }
}
