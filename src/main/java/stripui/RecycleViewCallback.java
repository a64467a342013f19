/*
 * A contract that exposes a view's strip adapter and the RecyclerView that shows it.
 */
package stripui;

import androidx.recyclerview.widget.RecyclerView;

/** A view that shows strip items in a list. */
public interface RecycleViewCallback {
    app.strip.StripAdapter getAdapter();

    RecyclerView getRecycleView();
}
