package app.dialogs;

import callbacks.ClickAction;
import app.dialog.CentralDialogBase;

public abstract class AbstractDialogView extends CentralDialogBase {

    public abstract ClickAction getUserOnClick();

    public abstract void showStatus(String status, Float progress);

    /**
     * Subclasses are built with a null context passed to the base constructor.
     */
    protected AbstractDialogView() {
        super(null);
    }

}
