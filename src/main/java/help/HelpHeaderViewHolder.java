/*
 * Group header holder for the help list. It caches its title, top separator and expand button
 * views at construction, so binding and expand handling can reuse them.
 */
package help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravovik.remoteforrca.R;

import checks.Checks;

import holders.GroupViewHolder;

public final class HelpHeaderViewHolder
extends GroupViewHolder {
    public final ImageView expandButton;
    public final View separatorTop;
    public final TextView titleText;

    public HelpHeaderViewHolder(View view) {
        super(view);
        View view2 = view.findViewById(R.id.title_tv);
        Checks.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.title_tv)");
        this.titleText = (TextView)view2;
        view2 = view.findViewById(R.id.separator_top);
        // Each check throws here if the header layout lacks the id, so the failure happens at
        // creation rather than when the row is bound.
        Checks.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.separator_top)");
        this.separatorTop = view2;
        view = view.findViewById(R.id.expand_btn);
        Checks.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.expand_btn)");
        this.expandButton = (ImageView)view;
    }
}
