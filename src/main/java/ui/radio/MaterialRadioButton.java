package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.bumptech.glide.d_2;
import com.bravovik.remoteforrca.R;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;



/**
 * Radio button that can tint its button with colors taken from the Material theme.
 *
 * <p>The styled attributes read are the button tint (index 0) and a {@code boolean} (index 1)
 * that enables the Material theme colors when no button tint has been set.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * Rows are matched in order, so an enabled checked button takes row 0 before any disabled row is
   * tried; the order must match the color array built in getMaterialThemeColorsTintList.
   */
  public static final int[][] CHECKED_STATES =
      new int[][] {
          {android.R.attr.state_enabled, android.R.attr.state_checked},
          {android.R.attr.state_enabled, -android.R.attr.state_checked},
          {-android.R.attr.state_enabled, android.R.attr.state_checked},
          {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList themeTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The context is wrapped before super runs so the Material radio button style applies even
    // when the host theme lacks it.
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);

    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            getContext(),
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // index 0: button tint
    if (attributes.hasValue(0)) {
      CompoundButtonCompat.setButtonTintList(
          this, MaterialResources.getColorStateList(getContext(), attributes, 0));
    }

    useMaterialThemeColors = attributes.getBoolean(1, false);
    // Recycled here; the array must not be read after this line.
    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached, so later theme changes are not picked up by this instance.
    if (themeTintList == null) {
      int controlActivated = d_2.w(R.attr.colorControlActivated, this);
      int colorOnSurface = d_2.w(R.attr.colorOnSurface, this);
      int colorSurface = d_2.w(R.attr.colorSurface, this);

      // One color per row of CHECKED_STATES, in the same order: enabled-checked,
      // enabled-unchecked, disabled-checked, disabled-unchecked.
      int[] states = new int[CHECKED_STATES.length];
      // Both disabled states share the same 0.38 blend, so checked and unchecked look alike when
      // disabled.
      states[0] = d_2.F(1f, colorSurface, controlActivated);
      states[1] = d_2.F(0.54f, colorSurface, colorOnSurface);
      states[2] = d_2.F(0.38f, colorSurface, colorOnSurface);
      states[3] = d_2.F(0.38f, colorSurface, colorOnSurface);
      themeTintList = new ColorStateList(CHECKED_STATES, states);
    }
    return themeTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Applied on attach rather than in the constructor, and only when no tint is set, so an
    // explicit button tint always wins over the theme colors.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Updates whether the view is using Material Theme colors. If true, the button tint is set to
   * the Material Theme colors; otherwise the button tint is cleared.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (this.useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }
}
