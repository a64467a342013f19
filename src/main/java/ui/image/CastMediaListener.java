/*
 * Single-method contract for anything that can supply an Android Context.
 */
package ui.image;

import android.content.Context;

public interface CastMediaListener {

        Context getContext();

}
