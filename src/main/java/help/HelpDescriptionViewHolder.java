/*
 * Child row holder for the help list. It looks up its description text and read-more text once, so
 * binding does not search the view again.
 */
package help;

import android.view.View;
import android.widget.TextView;

import com.bravovik.remoteforrca.R;

import checks.Checks;

import holders.ChildViewHolder;

public final class HelpDescriptionViewHolder
extends ChildViewHolder {
    public final TextView descriptionText;
    public final TextView readMoreText;

    public HelpDescriptionViewHolder(View view) {
        super(view);
        View view2 = view.findViewById(R.id.description_tv);
        // Throws during construction if the inflated layout lacks this id.
        Checks.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.description_tv)");
        this.descriptionText = (TextView)view2;
        view = view.findViewById(R.id.read_more_tv);
        Checks.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.read_more_tv)");
        this.readMoreText = (TextView)view;
    }
}
