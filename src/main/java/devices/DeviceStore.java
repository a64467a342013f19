package devices;

import android.app.Activity;

import app.bindings.CentralInfoBinding;
import dialogs.CentralInfoDialog;
import kotlin.jvm.functions.Function1;

/** Builds the app's central dialogs (not shown yet). */
public class DeviceStore extends views.DeviceStore {
    protected DeviceStore() {
    }

    public static CentralInfoDialog createInfoDialog(Activity activity, int title, int image, int button, Function1 onClick) {
        CentralInfoDialog dialog = new CentralInfoDialog(activity);
        CentralInfoBinding binding = (CentralInfoBinding) dialog.getBinding();
        binding.titleTV.setText(title);
        binding.optionalIV.setImageResource(image);
        binding.btnTV.setText(button);
        dialog.setUserOnBtnClick(onClick);
        return dialog;
    }
}
