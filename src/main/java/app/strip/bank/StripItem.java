/*
 * Strip entry with a fixed row key and label, plus a mutable order starting at 0.
 */
package app.strip.bank;

public final class StripItem {
    public final int rowKey;
    public int order;
    public final CharSequence label;

    public StripItem(int rowKey, String label){
        this.rowKey = rowKey;
        this.label = label;
    }

}
