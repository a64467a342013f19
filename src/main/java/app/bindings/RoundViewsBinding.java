/*
 * Binds a constraint layout with RoundView children; rootView, which getRoot returns, is the only
 * reference the binding offers, so any child a caller needs has to be looked up from that root.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.addtomodulesssss.views.RoundView;

public final class RoundViewsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  // Only the root is kept; the child views are accepted but not stored.
  public RoundViewsBinding(ConstraintLayout rootView, ConstraintLayout back,
      RoundView backgroundIcon, ConstraintLayout delete,
      RoundView screen_locked_button,
      ConstraintLayout screen_locked_button_holder,
      RoundView screen_locked_img_holder) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
