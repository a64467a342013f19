/*
 * Child-row holder under this package, adding nothing to its viewholders parent.
 */
package holders;

import android.view.View;

public class ChildViewHolder extends viewholders.ChildViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
