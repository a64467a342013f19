/*
 * Adds each scroll's vertical delta to the owner's currRVYScroll, keeping the running total that
 * runWithoutScrollListener scrolls by.
 */
package app.strip.bank;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Checks;

public final class StripScrollListener extends RecyclerView.OnScrollListener {
    public final StripBankView owner;

    public StripScrollListener(StripBankView owner) {
        super();
        this.owner = owner;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Checks.checkParameterNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // dy is negative when scrolling up, so the sum rises and falls with the scroll.
        this.owner.setCurrRVYScroll(this.owner.getCurrRVYScroll() + dy);
    }
}
