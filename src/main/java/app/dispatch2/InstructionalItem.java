/*
 * Immutable set of three Android resource ids for one page: string ids for the title and subtitle,
 * and a drawable id that the adapter passes to Glide.
 */
package app.dispatch2;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.io.Serializable;

/**
 * Data model of one item of an instructional presentation
 */
public final class InstructionalItem implements Serializable {

    @StringRes
    public final int titleRes;
    @StringRes
    public final int subtitleRes;
    public final int imageUrl;

    public InstructionalItem(int title, int subtitle, @DrawableRes int imageUrl) {
        this.titleRes = title;
        this.subtitleRes = subtitle;
        this.imageUrl = imageUrl;
    }



}
