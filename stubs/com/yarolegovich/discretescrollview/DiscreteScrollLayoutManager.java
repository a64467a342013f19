package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import orientation.RecyclerViewProxy;
import scroll.support.ScrollHelper;

/**
 * Stands in for discrete-scrollview's DiscreteScrollLayoutManager (not served): a horizontal linear
 * layout that keeps the current item centred. Field names are the ones the app's bundled copies
 * read: n orientation helper, j pending scroll, g scroll to change the current item, q settle time,
 * k current position; the orientation helper reads recyclerViewProxy and extraLayoutSpace.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {

    public ScrollHelper n;
    public int j;
    public int g = 1;
    public int q = 150;
    public int k = RecyclerView.NO_POSITION;
    public final RecyclerViewProxy recyclerViewProxy = new RecyclerViewProxy(this);
    public int extraLayoutSpace;

    private final DiscreteScrollView view;

    public DiscreteScrollLayoutManager(Context context, DiscreteScrollView view) {
        // Fixed to horizontal here, while the library's layout manager can also run vertically and
        // extends RecyclerView.LayoutManager directly.
        super(context, HORIZONTAL, false);
        this.view = view;
    }

    @Override
    public void scrollToPosition(int position) {
        k = position;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        int offset = child != null ? (getWidth() - child.getWidth()) / 2 : 0;
        scrollToPositionWithOffset(position, offset);
        view.post(view::b);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (k == RecyclerView.NO_POSITION && state.getItemCount() > 0) {
            k = 0;
            view.post(view::b);
        }
    }
}
