package orientation;

/** Stands in for discrete-scrollview's RecyclerViewProxy (not served): the layout manager's children. */
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewProxy {
    public final RecyclerView.LayoutManager layoutManager;

    public RecyclerViewProxy(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public int getChildCount() {
        return layoutManager.getChildCount();
    }
}
