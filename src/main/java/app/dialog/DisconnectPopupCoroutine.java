/*
 * Coroutine body that builds, but does not show, a centered confirmation dialog for disconnecting
 * from the configured device. invoke makes a fresh instance through create and runs invokeSuspend,
 * which fills the dialog's binding: a title naming the device, a hidden subtitle, an illustration,
 * and cancel and disconnect buttons, with the disconnect button wired to ActionDispatcher.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.bindings.DialogCentralChoiceBinding;
import app.coroutines.BaseLambda;
import app.device.DeviceBase;
import app.dialogs.CentralChoiceDialog;

import callbacks.DragEventHandler;

import com.bumptech.glide.f_2;
import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.R;

import kotlin.Unit;

import ui.actions.ActionDispatcher;

import kotlin.coroutines.Continuation;

import views.DeviceStore;

public final class DisconnectPopupCoroutine extends BaseLambda implements DragEventHandler {
    public final Activity $activity;

    public DisconnectPopupCoroutine(Activity activity, Continuation continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, continuation);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; each call yields a new instance holding the same
        // activity.
        return new DisconnectPopupCoroutine(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisconnectPopupCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);
        Activity activity = this.$activity;
        CentralChoiceDialog centralChoiceDialog = new CentralChoiceDialog(activity);
        String string = activity.getString(R.string.disconnect_pop_up);
        DeviceBase device = App.config;
        // With no configured device the concatenation prints null, giving the popup text, a new
        // line and [null].
        String sb2 = string + "\n[" + (device != null ? device.deviceName : null) + "]";
        AppCompatTextView appCompatTextView = ((DialogCentralChoiceBinding) centralChoiceDialog.getBinding()).titleTV;
        DeviceStore.applyText(appCompatTextView, null, sb2, null, 0, 0, 0, 125);
        View view = ((DialogCentralChoiceBinding) centralChoiceDialog.getBinding()).subtitleTV;
        // Hiding the subtitle leaves the title as the only text.
        view.setVisibility(View.GONE);
        // The drawable is loaded with the binding root's context.
        com.bumptech.glide.Glide.with(((DialogCentralChoiceBinding) centralChoiceDialog.getBinding()).root.getContext()).load(Integer.valueOf(R.drawable.illu_disconnect)).into(((DialogCentralChoiceBinding) centralChoiceDialog.getBinding()).illustrationIV);
        ((DialogCentralChoiceBinding) centralChoiceDialog.getBinding()).negativeBtnTV.setText(R.string.cancel);
        TextView textView = ((DialogCentralChoiceBinding) centralChoiceDialog.getBinding()).positiveBtnTV;
        String string2 = activity.getString(R.string.disconnect);
        textView.setText(f_2.j(string2));
        // Only the positive button gets a handler here, and the dialog is returned to the caller
        // unshown.
        centralChoiceDialog.setUserOnPositiveBtnClick(new ActionDispatcher(activity, 2));
        return centralChoiceDialog;
    }
}
