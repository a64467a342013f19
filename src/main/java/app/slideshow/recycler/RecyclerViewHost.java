/*
 * Single-getter access to the RecyclerView that a host holds.
 */
package app.slideshow.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewHost {
    RecyclerView getRV();
}
