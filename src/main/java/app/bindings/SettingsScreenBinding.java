/*
 * Holds the views of one of two settings-style layouts, and variant records which one it is. The
 * first constructor builds variant 1 and is the one inflate uses on the manual-connection layout.
 * The second constructor builds variant 0 from a different set of view types. Every field is
 * declared as a supertype both layouts can supply. getContentLayout, getRootLayout and getRoot all
 * return the same ConstraintLayout root.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.InstructionalLinearLayout;
import com.bravovik.remoteforrca.viewsused.AppToolbarView;
import com.bravovik.remoteforrca.viewsused.IfYouNeedHelpView;
import com.bravovik.remoteforrca.viewsused.settings.SettingsHeader;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class SettingsScreenBinding implements ViewBinding {
  // Which of the two layouts this binding holds
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a FrameLayout in variant 1 and an AppCompatImageView in variant 0.
   */
  public final View stubView;

  public final LinearLayoutCompat optionsLayout;

  public final View helpView;

  public final View introView;

  public final ConstraintLayout contentWrapper;

  public final View firstHeader;

  public final View secondHeader;

  /**
   * Typed as TextView so that it can hold the AppCompatEditText of variant 1 as well as the
   * AppCompatTextView of variant 0.
   */
  public final TextView titleView;

  public final ConstraintLayout innerLayout;

  public final View barView;

  public final AppCompatTextView appBarText;

  public final AppCompatTextView secondaryText;

  /**
   * Holds a YouTubePlayerView in variant 1 and a ViewFlipper in variant 0.
   */
  public final FrameLayout playerFrame;

  /**
   * Variant 1. Parameters are stored under other names, for example flSettStub as stubView,
   * tvPinms as secondaryText and ypYoutubePlayer as playerFrame. mainLayout is not stored in any
   * field.
   */
  public SettingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSettStub, @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayoutCompat mainOptions, @NonNull IfYouNeedHelpView needHelp,
      @NonNull InstructionalLinearLayout tllIntro,
      @NonNull ConstraintLayout settingsContentWrapper, @NonNull SettingsHeader tvSettHeaders1,
      @NonNull SettingsHeader tvSettHeaders2, @NonNull AppCompatEditText tvTitle,
      @NonNull ConstraintLayout totallyRootableLayout, @NonNull AppToolbarView topBar,
      @NonNull AppCompatTextView tvSettingsAppBar, @NonNull AppCompatTextView tvPinms,
      @NonNull YouTubePlayerView ypYoutubePlayer) {
    variant = 1;
    this.rootView = rootView;
    stubView = flSettStub;
    optionsLayout = mainOptions;
    helpView = needHelp;
    introView = tllIntro;
    contentWrapper = settingsContentWrapper;
    firstHeader = tvSettHeaders1;
    secondHeader = tvSettHeaders2;
    titleView = tvTitle;
    innerLayout = totallyRootableLayout;
    barView = topBar;
    appBarText = tvSettingsAppBar;
    secondaryText = tvPinms;
    playerFrame = ypYoutubePlayer;
  }

  /**
   * Variant 0. Each parameter is stored under the field of the same name, and mainLayout is not
   * stored.
   */
  public SettingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView stubView, @NonNull AppCompatTextView appBarText,
      @NonNull AppCompatTextView secondaryText, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView firstHeader, @NonNull AppCompatTextView secondHeader,
      @NonNull ConstraintLayout contentWrapper, @NonNull AppCompatImageView helpView,
      @NonNull CircularProgressBar barView, @NonNull LinearLayoutCompat optionsLayout,
      @NonNull AppCompatImageView introView, @NonNull ViewFlipper playerFrame,
      @NonNull AppCompatTextView titleView, @NonNull ConstraintLayout innerLayout) {
    variant = 0;
    this.rootView = rootView;
    this.stubView = stubView;
    this.appBarText = appBarText;
    this.secondaryText = secondaryText;
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
    this.contentWrapper = contentWrapper;
    this.helpView = helpView;
    this.barView = barView;
    this.optionsLayout = optionsLayout;
    this.introView = introView;
    this.playerFrame = playerFrame;
    this.titleView = titleView;
    this.innerLayout = innerLayout;
  }

  /** Variant 1 over activity_manual_connection (the manual connection screen). */
  public static SettingsScreenBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the detached root. The root's
    // own layout_ attributes are not applied until it is added to a parent, for example through
    // setContentView.
    View v = inflater.inflate(R.layout.activity_manual_connection, null, false);
    // findViewById returns null for an id the layout lacks, and casting null succeeds, so a
    // missing view leaves its field null instead of failing here. A view of the wrong type throws
    // ClassCastException instead.
    return new SettingsScreenBinding((ConstraintLayout) v, (FrameLayout) v.findViewById(R.id.flSettStub),
        (ConstraintLayout) v.findViewById(R.id.mainLayout), (LinearLayoutCompat) v.findViewById(R.id.mainOptions),
        (IfYouNeedHelpView) v.findViewById(R.id.needHelp), (InstructionalLinearLayout) v.findViewById(R.id.tllIntro),
        (ConstraintLayout) v.findViewById(R.id.settingsContentWrapper),
        (SettingsHeader) v.findViewById(R.id.tvSettHeaders1), (SettingsHeader) v.findViewById(R.id.tvSettHeaders2),
        (AppCompatEditText) v.findViewById(R.id.tvTitle), (ConstraintLayout) v.findViewById(R.id.totallyRootableLayout),
        (AppToolbarView) v.findViewById(R.id.topBar), (AppCompatTextView) v.findViewById(R.id.tvSettingsAppBar),
        (AppCompatTextView) v.findViewById(R.id.tvPinms), (YouTubePlayerView) v.findViewById(R.id.ypYoutubePlayer));
  }

  /** The layout overlays are shown over. */
  public final ConstraintLayout getContentLayout() {
    // The same object as getRoot and getRootLayout.
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
