/*
 * A bottom-sheet dialog with one text input and a Done button, whose reactions are set by its user
 * through two nullable callbacks. The base dialog calls `createBinding` to inflate and check the
 * layout, then `prepareView` to attach a touch listener to the Done button and a text watcher to
 * the input. The listener and the watcher receive this dialog, which gives them access to its
 * callbacks and state. `animateIn` wraps the caller's runnable before handing it to the base
 * animation.
 */
package ui.actions;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.sheet.BottomDialogView;

import app.bindings.SmartBinding;

import app.clicks.TextChangeWatcher;

import app.color.ClickAlphaTouchListener;

import app.dispatch.DispatchRunnable;

import functions.ClickAction;

import functions.Consumer3;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.viewsused.QuickInputEditText;

import org.jetbrains.annotations.Nullable;

import util.Checks;

public final class QuickInputDialog extends BottomDialogView {

  public static final int STABLE;

  /**
   * Both callbacks are nullable and are changed only through their setters.
   */
  public Consumer3 userOnTextChange;
  public ClickAction userOnDoneClick;

  public final ClickAlphaTouchListener touchListener;
  /**
   * The dialog starts with tap-to-dismiss enabled.
   */
  public boolean dismissOnTap = true;
  public String text = "";

  static {
    STABLE = 0;
  }

  public QuickInputDialog(Context context) {
    super(context);
    Checks.checkNotNullParameter(context, "context");
    // The touch listener is built once here, and `prepareView` later attaches it to the Done
    // button.
    touchListener = new ClickAlphaTouchListener(new ActionDispatcher(this, 0), 0.0F, 6);
  }

  @Override
  public final ViewBinding createBinding() {
      // The layout is inflated with this dialog as its parent, so its views are attached here.
      View root = View.inflate(getContext(), R.layout.dialog_bottom_quick_input, this);
      int id;
      ConstraintLayout doneButton;
      // `id` tracks the view being checked, so a failure names the first missing view. For
      // example, a layout with no inputET reports "Missing required view with ID: " plus inputET's
      // resource name. doneTV and titleTV must exist, but they are not kept in the binding.
      id = R.id.doneBtn;
      if ((doneButton = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.doneBtn)) != null) {
          id = R.id.doneTV;
          if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.doneTV) != null) {
              id = R.id.inputET;
              QuickInputEditText input = (QuickInputEditText) ViewBindings.findChildViewById(root, R.id.inputET);
              if (input != null) {
                  id = R.id.titleTV;
                  if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.titleTV) != null) {
                      return new SmartBinding((ConstraintLayout) root, doneButton, input);
                  }
              }
          }
      }
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void prepareView() {
      // This relies on `createBinding` having already produced a SmartBinding.
      SmartBinding binding = (SmartBinding) getBinding();
      // The Done button reacts through a touch listener rather than a click listener.
      binding.doneBtn.setOnTouchListener(touchListener);
      TextView inputField = binding.inputET;
      Checks.checkNotNullExpressionValue(inputField, "binding.inputET");
      inputField.addTextChangedListener(new TextChangeWatcher(this, 1));
  }

  @Override
  public boolean getDismissOnTap() {
    return dismissOnTap;
  }

  @Override
  public void setDismissOnTap(boolean dismissOnTap) {
    this.dismissOnTap = dismissOnTap;
  }

  @Nullable
  public final ClickAction getUserOnDoneClick() {
    return userOnDoneClick;
  }

  public final void setUserOnDoneClick(@Nullable ClickAction userOnDoneClick) {
    this.userOnDoneClick = userOnDoneClick;
  }

  @Nullable
  public final Consumer3 getUserOnTextChange() {
    return userOnTextChange;
  }

  public final void setUserOnTextChange(@Nullable Consumer3 userOnTextChange) {
    this.userOnTextChange = userOnTextChange;
  }

  @Override
  public final void animateIn(Runnable anim) {
    // The caller's runnable is not passed on directly; it is wrapped together with this dialog
    // before the base class animates.
    Runnable temp = new DispatchRunnable(8, this, anim);
    super.animateIn(temp);
  }

}
