package app.slideshow.model;

import java.util.ArrayList;

/**
 * Supplies the section and item lists a slideshow list is built from.
 */
public abstract class ItemListSource {

    public abstract ArrayList getSections();
    public abstract ArrayList getItems();
}
