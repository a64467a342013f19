/*
 * Binds a list row by finding each required child view by id and handing the found views to the
 * constructor. bind checks the views in a fixed order and stops at the first one that is missing.
 * It then throws with that view's resource name instead of returning a half-filled binding.
 * getRoot returns the ConstraintLayout row root.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovik.remoteforrca.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView letterView;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatEditText titleET;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Parameter names do not describe the stored roles: noReplyIcon becomes actionButton and
   * receiptAmountEditText becomes titleTV. clContainer is not stored in any field.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView independentText,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView noReplyIcon,
      @NonNull AppCompatTextView noneText, @NonNull AppCompatEditText receiptBottomEditText,
      @NonNull AppCompatTextView receiptAmountEditText) {
    this.rootLayout = rootView;
    this.imageView = appIcon;
    this.letterView = independentText;
    this.actionButton = noReplyIcon;
    this.subtitleView = noneText;
    this.titleET = receiptBottomEditText;
    this.titleTV = receiptAmountEditText;
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Any break out of this labeled block skips the return and goes straight to the throw below.
    missingId: {
      id = R.id.contentContainer;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      // contentContainer and imageHolderContainer must exist for bind to succeed, even though
      // neither is passed on.
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imageHolderContainer;
      ConstraintLayout imageHolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageHolderContainer == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.letterImageTV;
      AppCompatTextView letterImageTV = ViewBindings.findChildViewById(rootView, id);
      if (letterImageTV == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the row root is not a ConstraintLayout, before the
      // remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.removeBtn;
      AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.subtitleTV;
      AppCompatTextView subtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTV == null) {
        break missingId;
      }

      id = R.id.titleET;
      AppCompatEditText titleET = ViewBindings.findChildViewById(rootView, id);
      if (titleET == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Argument order sets the fields: iv becomes imageView, letterImageTV letterView,
      // removeBtn actionButton, subtitleTV subtitleView, titleET titleET and titleTV titleTV.
      return new ListItemBinding((ConstraintLayout) rootView, iv, letterImageTV, root, removeBtn,
          subtitleTV, titleET, titleTV);
    }
    // If titleET were absent, id would be R.id.titleET here and getResourceName would give a name
    // of the form package:id/titleET for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
