/*
 * Single-method callback for taps on a group header row.
 */
package listeners;

public interface OnGroupClickListener {
    /** A group header at this flat position was tapped; returns whether the group is now open. */
    boolean onGroupClick(int flatPosition);
}
