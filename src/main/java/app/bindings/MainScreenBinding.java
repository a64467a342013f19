/*
 * Holds the views of one of two main-screen layouts, and variant records which one it is. Both
 * constructors store into the same neutral fields, which are declared as the common supertype of
 * the views each layout supplies. The parameter names do not match the roles of the fields they
 * fill. Code that needs a concrete view type must check variant before casting a field.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.bravovik.remoteforrca.addtomodulesssss.views.InstructionalLinearLayout;
import com.bravovik.remoteforrca.viewsused.AppButtonView;
import com.bravovik.remoteforrca.viewsused.AppToolbarView;
import com.bravovik.remoteforrca.viewsused.IfYouNeedHelpView;
import com.bravovik.remoteforrca.viewsused.settings.SettingsHeader;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class MainScreenBinding implements ViewBinding {
  // Which of the two layouts this binding holds
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a FrameLayout in variant 0 and a ViewFlipper in variant 1. ViewFlipper is itself a
   * FrameLayout subclass.
   */
  public final FrameLayout frameLayout;

  public final LinearLayoutCompat linearLayout;

  /**
   * A View in both layouts: an InstructionalLinearLayout in variant 0 and an AppCompatImageView in
   * variant 1.
   */
  public final View introView;

  public final View optionsView;

  public final View helpView;

  public final ConstraintLayout contentLayout;

  public final View headerView;

  public final ConstraintLayout bottomLayout;

  public final AppToolbarView toolbar;

  public final AppCompatTextView titleText;

  public final View loadingView;

  /**
   * Holds a YouTubePlayerView only in variant 0. In variant 1 it holds an AppCompatTextView, so
   * casting it to a player without checking variant throws.
   */
  public final View playerView;

  /**
   * Variant 0. Parameters are stored under other names, for example chipAll as introView,
   * mainTaskList as headerView and progressBar as loadingView.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout viewPagerWrapper,
      @NonNull LinearLayoutCompat chipGroup, @NonNull InstructionalLinearLayout chipAll,
      @NonNull LinearLayoutCompat chipActive, @NonNull IfYouNeedHelpView chipCompleted,
      @NonNull ConstraintLayout emptyView, @NonNull SettingsHeader mainTaskList,
      @NonNull ConstraintLayout fab, @NonNull AppToolbarView topBar,
      @NonNull AppCompatTextView tvSettingsAppBar, @NonNull InstructionalLinearLayout progressBar,
      @NonNull YouTubePlayerView player) {
    variant = 0;
    this.rootView = rootView;
    frameLayout = viewPagerWrapper;
    linearLayout = chipGroup;
    introView = chipAll;
    optionsView = chipActive;
    helpView = chipCompleted;
    contentLayout = emptyView;
    headerView = mainTaskList;
    bottomLayout = fab;
    toolbar = topBar;
    titleText = tvSettingsAppBar;
    loadingView = progressBar;
    playerView = player;
  }

  /**
   * Variant 1. The same field names are filled from different views, for example chipAll as
   * titleText, appButtonView6 as headerView and chip as playerView.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView chipAll, @NonNull ConstraintLayout footer,
      @NonNull ViewFlipper contentFlipper, @NonNull AppCompatTextView chipCompleted,
      @NonNull AppCompatImageView chipAllImg, @NonNull LinearLayoutCompat chipGroup,
      @NonNull SpinKitView loadScreen, @NonNull AppCompatTextView tvSettingsAppBar,
      @NonNull AppButtonView appButtonView6, @NonNull AppToolbarView topToolbar,
      @NonNull AppCompatTextView chip) {
    variant = 1;
    this.rootView = rootView;
    contentLayout = content;
    titleText = chipAll;
    bottomLayout = footer;
    frameLayout = contentFlipper;
    optionsView = chipCompleted;
    introView = chipAllImg;
    linearLayout = chipGroup;
    loadingView = loadScreen;
    helpView = tvSettingsAppBar;
    headerView = appButtonView6;
    toolbar = topToolbar;
    playerView = chip;
  }

  /**
   * Returns the ConstraintLayout root in both variants.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
