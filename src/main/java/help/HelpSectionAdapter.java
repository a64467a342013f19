package help;

import app.clicks.ClickHandler;
import com.bravovik.remoteforrca.help.HelpSelectionActivity;
import help.expandable.ExpandableHelpAdapter;

import java.util.ArrayList;

public final class HelpSectionAdapter
extends ExpandableHelpAdapter {
    public final ListAdapter activity;
    public final ClickHandler clickListener;

    public HelpSectionAdapter(HelpSelectionActivity helpSelectionActivity, ArrayList arrayList) {
        super(arrayList);
        this.activity = helpSelectionActivity;
        // The code 17 selects which click behaviour the shared ClickHandler applies.
        this.clickListener = new ClickHandler(this, 17);
    }

    /** The groups' state (what the read-more handler reads). */
    public final data.StreamHolder getSource() {
        return listState;
    }

    /** The host screen (what the read-more handler opens the instructions from). */
    public final ListAdapter getListener() {
        return activity;
    }
}
