/*
 * Group-header holder under this package, adding nothing to its viewholders parent.
 */
package holders;

import android.view.View;

public class GroupViewHolder extends viewholders.GroupViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
