/*
 * Builds central dialogs without showing them. createInfoDialog sets the title, image and button
 * text from resource ids on the dialog's binding and stores onClick as the button's click handler.
 */
package devices;

import android.app.Activity;

import app.bindings.CentralInfoBinding;
import app.dialogs.CentralProgressDialog;
import dialogs.CentralInfoDialog;
import kotlin.jvm.functions.Function1;

/** Builds the app's central dialogs (not shown yet). */
public class DeviceStore extends views.DeviceStore {
    protected DeviceStore() {
    }

    public static CentralInfoDialog createInfoDialog(Activity activity, int title, int image, int button, Function1 onClick) {
        CentralInfoDialog dialog = new CentralInfoDialog(activity);
        // The cast throws ClassCastException if the dialog's binding is of another type.
        CentralInfoBinding binding = (CentralInfoBinding) dialog.getBinding();
        binding.titleTV.setText(title);
        binding.optionalIV.setImageResource(image);
        binding.btnTV.setText(button);
        dialog.setUserOnBtnClick(onClick);
        return dialog;
    }

    /** A progress dialog showing the status string (not shown yet). */
    public static CentralProgressDialog createProgressDialog(android.content.Context context, Integer status) {
        CentralProgressDialog dialog = new CentralProgressDialog(context);
        // A null status skips updateStatus entirely; otherwise it is called with a null third
        // argument.
        if (status != null) {
            CentralProgressDialog.updateStatus(dialog, status, null);
        }
        return dialog;
    }
}
