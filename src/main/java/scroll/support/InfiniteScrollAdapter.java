/*
 * Wraps an adapter so a DiscreteScrollView can scroll through its items endlessly. With more than
 * one item it reports Integer.MAX_VALUE positions and maps each one to a real index modulo the
 * wrapped count, with 1073741823 as real index 0. The constructor registers an
 * InfiniteDataObserver on the wrapped adapter. Attaching to a DiscreteScrollView caches its layout
 * manager, which binding and the observer use to recenter, and detaching clears it.
 */
package scroll.support;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.remotes.RemoteListAdapter;

import com.bravovik.remoteforrca.R;
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Adapter wrapper that allows DiscreteScrollView to scroll infinitely
 */
public final class InfiniteScrollAdapter extends RecyclerView.Adapter implements WrappingAdapter {

    /**
     * Set in onAttachedToRecyclerView and reset to null on detach, so it is non-null only while
     * attached.
     */
    public DiscreteScrollLayoutManager layoutManager;

    public final RecyclerView.Adapter wrapped;

    @Override
    public int getItemViewType(int position) {
        position = this.toRealPosition(position);
        return this.wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.wrapped.onCreateViewHolder(parent, viewType);
    }

    /**
     * Requires a non-zero wrapped count. With count 5, position 1073741821 gives 2 % 5 = 2, so 5 -
     * 2 = 3, while 1073741825 gives 2.
     */
    public final int toRealPosition(int position) {
        if (position < 1073741823) {
            position = (1073741823 - position) % this.wrapped.getItemCount();
            return position == 0 ? 0 : this.wrapped.getItemCount() - position;
        } else {
            return (position - 1073741823) % this.wrapped.getItemCount();
        }
    }

    @Override
    public int getItemCount() {
        // Zero or one item is shown as-is, without looping.
        return (this.wrapped.getItemCount() > 1) ? Integer.MAX_VALUE : this.wrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.wrapped.onAttachedToRecyclerView(recyclerView);
        // The layout manager is cast to DiscreteScrollLayoutManager below, so only a
        // DiscreteScrollView is accepted. The wrapped adapter has already been attached by this
        // point.
        if (!(recyclerView instanceof DiscreteScrollView)) {
            String msg = recyclerView.getContext().getString(R.string.dsv_ex_msg_adapter_wrong_recycler);
            throw (new RuntimeException(msg));
        } else {
            this.layoutManager = (DiscreteScrollLayoutManager) recyclerView.getLayoutManager();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Near either end of the virtual range, jump back to the middle instead of binding
        boolean isScrollable = (this.wrapped.getItemCount() > 1) && (position <= 100 || position >= Integer.MAX_VALUE - 100);
        if (isScrollable) {
            // Recenters around the current item: if k maps to real index 3, the scroll goes to
            // 1073741826. No holder is bound on this path.
            int middle = 1073741823 + this.toRealPosition(this.layoutManager.k);
            this.layoutManager.scrollToPosition(middle);
        } else {
            // Normal path: the wrapped adapter binds the real item behind this virtual position.
            this.wrapped.onBindViewHolder(holder, this.toRealPosition(position));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.wrapped.onDetachedFromRecyclerView(recyclerView);
        this.layoutManager = null;

    }

    public InfiniteScrollAdapter(RemoteListAdapter wrapped) {
        this.wrapped = wrapped;
        // Registering in the constructor makes the observer recenter and re-notify this adapter on
        // every later change to the wrapped list.
        wrapped.registerAdapterDataObserver(new InfiniteDataObserver(this));
    }

}
