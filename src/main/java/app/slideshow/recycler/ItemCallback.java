/*
 * Row callback for a list: bind fills a holder for an item, given its selected and muted state,
 * and submit acts on a chosen item.
 */
package app.slideshow.recycler;

import java.io.IOException;

import org.json.JSONException;

public interface ItemCallback {
    
    void bind(ViewBindingHolder holder, Object item, boolean isSelected, boolean isMuted);

    void submit(Object item) throws IOException, JSONException;

    /** A row was picked (ClickHandler 5). */
    default void onItemSelected(Object item) {
        try {
            submit(item);
        } catch (IOException | JSONException e) {
            // Rethrows submit's checked IOException or JSONException unchecked, so onItemSelected
            // declares none.
            throw new RuntimeException(e);
        }
    }
}
