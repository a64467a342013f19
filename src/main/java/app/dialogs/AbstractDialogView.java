/*
 * Abstract CentralDialogBase subclass whose dialogs must expose a click callback and display a
 * status string with a Float progress.
 */
package app.dialogs;

import kotlin.jvm.functions.Function1;
import app.dialog.CentralDialogBase;

public abstract class AbstractDialogView extends CentralDialogBase {

    public abstract Function1 getUserOnClick();

    public abstract void showStatus(String status, Float progress);

    protected AbstractDialogView(android.content.Context context) {
        super(context);
    }

}
