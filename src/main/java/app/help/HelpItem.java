package app.help;

import items.AdapterItem;

/**
 * i serve as an abstract class for help items
 */
public abstract class HelpItem extends AdapterItem {

    /**
     * Title shown for the item.
     */
    public abstract String getItemTitle();
}
