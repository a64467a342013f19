/*
 * Relays wrapped-adapter changes to InfiniteScrollAdapter. Inserts, removals, moves and full
 * changes recenter the layout and refresh everything. Item-content changes re-notify the whole
 * virtual range.
 */
package scroll.support;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteDataObserver extends RecyclerView.AdapterDataObserver {


    public final InfiniteScrollAdapter adapter;

    public InfiniteDataObserver(InfiniteScrollAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        // With more than one item the virtual list has Integer.MAX_VALUE positions. Position
        // 1073741823 maps to real index 0, so the list starts mid-range; otherwise it starts at 0.
        boolean needScroll = adapter.wrapped.getItemCount() > 1;
        int i = 0;
        if (needScroll) {
            i = 1073741823;
        }

        adapter.layoutManager.scrollToPosition(i);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // The range is not mapped, because each real item appears at many virtual positions, so
        // every position is refreshed.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
