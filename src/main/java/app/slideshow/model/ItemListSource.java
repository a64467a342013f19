package app.slideshow.model;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Supplies the section and item lists a slideshow list is built from.
 */
public abstract class ItemListSource {

    public abstract ArrayList getSections();
    public abstract ArrayList getItems();

    /** Sends one key to the TV; onSent gets null, or the error that stopped it. */
    public abstract void transmitPattern(Context context, String key, Function1<? super Exception, Unit> onSent);

    /** The TV's apps (name, id); a target without apps has none. */
    public java.util.List<app.list.GenericListItem> getApps() {
        return new ArrayList<>();
    }

    /** Puts the text into the TV's input field; a target without a text field reports that it cannot. */
    public void sendText(Context context, String text, Function1<? super Exception, Unit> onSent) {
        onSent.invoke(new UnsupportedOperationException("text"));
    }

    /** Casts the item at link (IMAGE, VIDEO or FILE) to the TV; a target that cannot cast reports so. */
    public void castItem(Context context, String kind, String link, Function1<? super Exception, Unit> onSent) {
        onSent.invoke(new UnsupportedOperationException(kind));
    }
}
