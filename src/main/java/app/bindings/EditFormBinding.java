/*
 * Holds the views of one of two form layouts, and variant records which one it is. Both
 * constructors fill the same neutral fields, each from different view types, so a field is
 * declared as the common supertype wherever the two layouts differ. Only the second constructor,
 * variant 1, also fills the alias fields its screen reads. Those aliases point at the same view
 * objects as the neutral fields. In a variant 0 binding they stay null.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravovik.remoteforrca.viewsused.AppButtonView;
import com.bravovik.remoteforrca.viewsused.AppToolbarView;

public final class EditFormBinding implements ViewBinding {
  // Which of the two layouts this binding holds
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat linearLayout;

  /**
   * Declared as View because variant 0 stores an AppCompatTextView here and variant 1 a
   * RecyclerView.
   */
  public final View descriptionView;

  public final ConstraintLayout contentLayout;

  public final View captionView;

  public final View itemsView;

  public final View inputContainer;

  /**
   * TextInputEditText extends AppCompatEditText, so this field holds the edit text of either
   * layout without a cast.
   */
  public final AppCompatEditText editText;

  public final View fieldView;

  public final View actionView;

  /**
   * Holds an AppToolbarView in variant 0 and a TextInputLayout in variant 1, so callers must check
   * variant before casting.
   */
  public final ViewGroup topLayout;

  // The app selection layout (variant 1) under the names its screen uses
  public ConstraintLayout rootLayout, keyContainer;
  /**
   * These alias fields are not final and are assigned only in the second constructor, so on a
   * variant 0 binding all of them read as null.
   */
  public AppCompatEditText keyEdit;
  public AppCompatImageView keyIcon;
  public LinearLayoutCompat portLayout, nameLayout;
  public RecyclerView nameRecycler, recentRecycler;

  /**
   * Variant 0. The parameters arrive in a different order from the fields, and each is stored
   * under the field of the same name.
   */
  public EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView descriptionView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull AppCompatEditText inputContainer,
      @NonNull AppCompatEditText editText, @NonNull AppCompatEditText fieldView,
      @NonNull AppButtonView actionView, @NonNull AppCompatTextView captionView,
      @NonNull AppCompatTextView itemsView, @NonNull AppToolbarView topLayout) {
    variant = 0;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionView = descriptionView;
    this.linearLayout = linearLayout;
    this.inputContainer = inputContainer;
    this.editText = editText;
    this.fieldView = fieldView;
    this.actionView = actionView;
    this.captionView = captionView;
    this.itemsView = itemsView;
    this.topLayout = topLayout;
  }

  /**
   * Variant 1. The same neutral fields are filled from different views, for example
   * descriptionView from a RecyclerView. The aliases below are then set to share those references.
   */
  public EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull RecyclerView descriptionView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat captionView,
      @NonNull RecyclerView itemsView, @NonNull ConstraintLayout inputContainer,
      @NonNull TextInputEditText editText, @NonNull ConstraintLayout fieldView,
      @NonNull AppCompatImageView actionView, @NonNull TextInputLayout topLayout) {
    variant = 1;
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.descriptionView = descriptionView;
    this.contentLayout = contentLayout;
    this.captionView = captionView;
    this.itemsView = itemsView;
    this.inputContainer = inputContainer;
    this.editText = editText;
    this.fieldView = fieldView;
    this.actionView = actionView;
    this.topLayout = topLayout;
    // Each alias is the same object as a neutral field. For example keyIcon == actionView and
    // nameRecycler == descriptionView, so a change made through one name shows through the other.
    rootLayout = rootView;
    keyContainer = fieldView;
    keyEdit = editText;
    keyIcon = actionView;
    portLayout = captionView;
    nameLayout = linearLayout;
    nameRecycler = descriptionView;
    recentRecycler = itemsView;
  }

  /** The address form (the port layout). */
  public LinearLayoutCompat getIpLayout() {
    // Returns null on a variant 0 binding, since portLayout is set only by the second constructor.
    return portLayout;
  }

  /**
   * Returns the ConstraintLayout root for both variants.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
