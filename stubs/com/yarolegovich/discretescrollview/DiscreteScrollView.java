package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for com.yarolegovich:discrete-scrollview's DiscreteScrollView (not served): a horizontal
 * list that snaps one item to the centre and reports the centred item to its listeners.
 */
public class DiscreteScrollView extends RecyclerView {

    public static int r = RecyclerView.NO_POSITION;

    private final DiscreteScrollLayoutManager layoutManager;
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new DiscreteScrollLayoutManager(context, this);
        setLayoutManager(layoutManager);
        // Snapping comes from LinearSnapHelper here, while in the library the layout manager
        // settles on an item by itself.
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public int getCurrentItem() {
        return layoutManager.k;
    }

    @Nullable
    public ViewHolder getViewHolder(int position) {
        View view = layoutManager.findViewByPosition(position);
        return view != null ? getChildViewHolder(view) : null;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.remove(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) return;
        View centre = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - getWidth() / 2);
            if (distance < best) {
                best = distance;
                centre = child;
            }
        }
        if (centre == null) return;
        int position = getChildAdapterPosition(centre);
        if (position != NO_POSITION && position != layoutManager.k) {
            layoutManager.k = position;
            b();
        }
    }

    /** Tells the listeners which item is centred now. */
    @SuppressWarnings("unchecked")
    public void b() {
        int position = layoutManager.k;
        if (position == NO_POSITION) return;
        ViewHolder holder = getViewHolder(position);
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
