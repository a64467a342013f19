/*
 * Makes section header positions span the whole grid row, while every other position takes one
 * column.
 */
package app.strip.bank;

import androidx.recyclerview.widget.GridLayoutManager;

public final class StripSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SectionAdapter owner;
    public final GridLayoutManager gridManager;

    public StripSpanSizeLookup(SectionAdapter adapter, GridLayoutManager gridManager) {
        super();
        this.owner = adapter;
        this.gridManager = gridManager;
    }

    public int getSpanSize(int position) {
        // Example: with a span count of 4, a header at position 0 takes all 4 columns.
        return this.owner.sections.containsKey(position) ? this.gridManager.getSpanCount() : 1;
    }
}
