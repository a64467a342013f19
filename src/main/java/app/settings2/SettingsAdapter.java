/*
 * Builds a RecyclerView settings screen with one row per section: remove ads, connection,
 * appearance, preferences, about, support and device. Two stored booleans decide whether the
 * connection row exists. The constructor fixes the row count from them, and getItemViewType maps
 * positions to section types by skipping type 1 when that row is absent. onCreateViewHolder
 * inflates each section's layout into a view binding and throws if a required child is missing,
 * then onBindViewHolder picks the section by binding class to set state and attach listeners.
 * Every listener is created once in the constructor and shared by all holders.
 */
package app.settings2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.api.internal.a_2;
import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.settings.SettingsActivity;
import com.bravovik.remoteforrca.viewsused.SessionStateContainerView;
import com.bravovik.remoteforrca.viewsused.settings.SettingsHeader;
import com.bravovik.remoteforrca.viewsused.settings.SettingsListItemArrow;
import com.bravovik.remoteforrca.viewsused.settings.SettingsListItemSwitch;

import java.util.ArrayList;

import app.prefs.PrefsStore;
import app.color.ClickAlphaTouchListener;
import app.bindings.SessionStateBinding;
import app.bindings.SettingsAboutBinding;
import app.bindings.SettingsAppearanceBinding;
import app.bindings.SettingsArrowItemBinding;
import app.bindings.SettingsPreferencesBinding;
import app.bindings.SettingsRemoveAdsBinding;
import app.bindings.SettingsSupportBinding;
import ui.actions.ActionDispatcher;
import switches.SwitchToggleListener;
import theme.ThemeUtils;
import states.InputType;
import preferences.PreferenceUtils;

public final class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Handed to the connection row's view on bind, and cast to SettingsActivity when the
     * appearance row is bound, so it must be a SettingsActivity instance or that bind throws
     * ClassCastException.
     */
    public final SettingsCallbacks callback;
    /**
     * Fixed once at construction; getItemViewType re-reads the same two flags on each call, so
     * positions and count only agree while those flags keep their construction-time values.
     */
    public final int itemCount;
    public final ClickAlphaTouchListener touchListener;
    public final SettingsClickListener removeAdsClickListener;
    public final SwitchToggleListener switchCheckedListener;
    public final ThemeChangeListener themeCheckedListener;
    public final SettingsClickListener switchRowClickListener;
    public final SettingsClickListener disconnectClickListener;
    public final SettingsClickListener otherAppsClickListener;
    public final SettingsClickListener rateUsClickListener;
    public final SettingsClickListener contactUsClickListener;

    /**
     * Builds the listeners here so each bind reuses the same instances instead of allocating new
     * ones per row.
     */
    public SettingsAdapter(SettingsCallbacks settingsCallbacks) {
        this.callback = settingsCallbacks;
        // The list always gets exactly one of IR or INPUT, plus SMART only when that flag is set,
        // so its size is either 1 or 2.
        ArrayList inputTypes = new ArrayList();
        if (PreferenceUtils.readBoolean(a_2.c(), "HAS_IR")) {
            inputTypes.add(InputType.IR);
        } else {
            inputTypes.add(InputType.INPUT);
        }
        if (PreferenceUtils.readBoolean(a_2.c(), "is_app_smart")) {
            inputTypes.add(InputType.SMART);
        }
        // The connection section is only shown when two input types are available
        this.itemCount = inputTypes.size() != 2 ? 6 : 7;
        // One touch-listener instance is shared by both the remove-ads button and its image.
        this.touchListener = new ClickAlphaTouchListener(new ActionDispatcher(this, 21), 0.8F, 4);
        // The SettingsClickListener fields differ only in the index passed with the adapter, 0
        // through 5, one index per field.
        this.removeAdsClickListener = new SettingsClickListener(this, 0);
        this.disconnectClickListener = new SettingsClickListener(this, 1);
        this.otherAppsClickListener = new SettingsClickListener(this, 2);
        this.rateUsClickListener = new SettingsClickListener(this, 3);
        this.contactUsClickListener = new SettingsClickListener(this, 4);
        this.switchCheckedListener = new SwitchToggleListener(this);
        this.switchRowClickListener = new SettingsClickListener(this, 5);
        this.themeCheckedListener = new ThemeChangeListener(this);
    }

    @Override
    public final int getItemViewType(int i) {
        // Position 0 is always the remove-ads section, type 0, so no flags are read for it.
        if (i == 0) {
            return i;
        }
        // Rebuilds the same list as the constructor; only its size matters, 1 or 2.
        ArrayList inputTypes = new ArrayList();
        if (PreferenceUtils.readBoolean(a_2.c(), "HAS_IR")) {
            inputTypes.add(InputType.IR);
        } else {
            inputTypes.add(InputType.INPUT);
        }
        if (PreferenceUtils.readBoolean(a_2.c(), "is_app_smart")) {
            inputTypes.add(InputType.SMART);
        }
        // Skip the connection section type when it is hidden
        return inputTypes.size() != 2 ? i + 1 : i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewBinding layoutBinding2;
        // Each case inflates one section layout and looks up its required children in a fixed
        // order. The first child that is missing determines the ID named in the exception.
        switch (i) {
            case 0:
                // Inflates with attachToRoot false because RecyclerView attaches the item view
                // itself. The root is cast to ConstraintLayout when the binding is built.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_section_remove_ads, viewGroup, false);
                // Starts as the header ID so that, if the header lookup fails, the error names the
                // header. Each later failed check overwrites it with its own ID.
                int i2 = R.id.header;
                SettingsHeader settingsHeader = (SettingsHeader) ViewBindings.findChildViewById(inflate, R.id.header);
                if (settingsHeader != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv);
                    if (appCompatImageView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.removeAdsBtn);
                        if (constraintLayout != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.removeAdsContainer);
                            if (constraintLayout2 != null) {
                                layoutBinding2 = new SettingsRemoveAdsBinding((ConstraintLayout) inflate, appCompatImageView, constraintLayout, constraintLayout2);
                                break;
                            } else {
                                i2 = R.id.removeAdsContainer;
                            }
                        } else {
                            i2 = R.id.removeAdsBtn;
                        }
                    } else {
                        i2 = R.id.iv;
                    }
                }
                // Reached only when a lookup returned null. The exception carries the resource
                // name of the first missing view, so no binding is ever built with null children.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_section_connection, viewGroup, false);
                // The connection layout has a single required child; a missing one throws
                // immediately.
                SessionStateContainerView sessionStateContainerView = (SessionStateContainerView) ViewBindings.findChildViewById(inflate2, R.id.content);
                if (sessionStateContainerView == null) {
                    String resourceName2 = inflate2.getResources().getResourceName(R.id.content);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                }
                layoutBinding2 = new SessionStateBinding((ConstraintLayout) inflate2, sessionStateContainerView);
                break;
            case 2:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_section_appearance, viewGroup, false);
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate3, R.id.appearanceRadioGroup);
                if (radioGroup != null) {
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate3, R.id.automaticModeRB);
                    if (appCompatRadioButton != null) {
                        AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate3, R.id.dayThemeRB);
                        if (appCompatRadioButton2 != null) {
                            // Same pattern as the remove-ads case: header by default, nightThemeRB
                            // if only that is missing.
                            int i3 = R.id.header;
                            SettingsHeader settingsHeader2 = (SettingsHeader) ViewBindings.findChildViewById(inflate3, R.id.header);
                            if (settingsHeader2 != null) {
                                AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate3, R.id.nightThemeRB);
                                if (appCompatRadioButton3 != null) {
                                    layoutBinding2 = new SettingsAppearanceBinding((ConstraintLayout) inflate3, radioGroup, appCompatRadioButton, appCompatRadioButton2, appCompatRadioButton3);
                                    break;
                                } else {
                                    i3 = R.id.nightThemeRB;
                                }
                            }
                            String resourceName3 = inflate3.getResources().getResourceName(i3);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                        }
                        // The parameter i is reused to hold the missing view's ID. This is safe
                        // because the view type is no longer needed once the case is chosen.
                        i = R.id.dayThemeRB;
                    } else {
                        i = R.id.automaticModeRB;
                    }
                } else {
                    i = R.id.appearanceRadioGroup;
                }
                String resourceName4 = inflate3.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            case 3:
                View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_section_preferences, viewGroup, false);
                SettingsListItemSwitch settingsListItemSwitch = (SettingsListItemSwitch) ViewBindings.findChildViewById(inflate4, R.id.autoConnectOption);
                if (settingsListItemSwitch != null) {
                    // Defaults to the header ID; it is replaced with vibrationOption when the
                    // header was found but that switch was not.
                    int i4 = R.id.header;
                    SettingsHeader settingsHeader3 = (SettingsHeader) ViewBindings.findChildViewById(inflate4, R.id.header);
                    if (settingsHeader3 != null) {
                        SettingsListItemSwitch settingsListItemSwitch2 = (SettingsListItemSwitch) ViewBindings.findChildViewById(inflate4, R.id.vibrationOption);
                        if (settingsListItemSwitch2 != null) {
                            layoutBinding2 = new SettingsPreferencesBinding((ConstraintLayout) inflate4, settingsListItemSwitch, settingsListItemSwitch2);
                            break;
                        } else {
                            i4 = R.id.vibrationOption;
                        }
                    }
                    String resourceName5 = inflate4.getResources().getResourceName(i4);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
                }
                // Only the autoConnectOption lookup failing leads here, since the other failures
                // throw inside the block above.
                i = R.id.autoConnectOption;
                String resourceName6 = inflate4.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            case 4:
                View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_section_about, viewGroup, false);
                // The about section requires its header and both arrow items. rateUsOption is
                // checked last, so it is reported only when the other two exist.
                int i5 = R.id.header;
                SettingsHeader settingsHeader4 = (SettingsHeader) ViewBindings.findChildViewById(inflate5, R.id.header);
                if (settingsHeader4 != null) {
                    SettingsListItemArrow settingsListItemArrow = (SettingsListItemArrow) ViewBindings.findChildViewById(inflate5, R.id.otherAppsOption);
                    if (settingsListItemArrow != null) {
                        SettingsListItemArrow settingsListItemArrow2 = (SettingsListItemArrow) ViewBindings.findChildViewById(inflate5, R.id.rateUsOption);
                        if (settingsListItemArrow2 != null) {
                            layoutBinding2 = new SettingsAboutBinding((ConstraintLayout) inflate5, settingsListItemArrow, settingsListItemArrow2);
                            break;
                        } else {
                            i5 = R.id.rateUsOption;
                        }
                    } else {
                        i5 = R.id.otherAppsOption;
                    }
                }
                String resourceName7 = inflate5.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            case 5:
                View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_section_support, viewGroup, false);
                SettingsListItemArrow settingsListItemArrow3 = (SettingsListItemArrow) ViewBindings.findChildViewById(inflate6, R.id.contactUsOption);
                if (settingsListItemArrow3 != null) {
                    // The support layout must contain the help-center item even though
                    // onBindViewHolder always hides it.
                    int i6 = R.id.header;
                    SettingsHeader settingsHeader5 = (SettingsHeader) ViewBindings.findChildViewById(inflate6, R.id.header);
                    if (settingsHeader5 != null) {
                        SettingsListItemArrow settingsListItemArrow4 = (SettingsListItemArrow) ViewBindings.findChildViewById(inflate6, R.id.help_center_option);
                        if (settingsListItemArrow4 != null) {
                            layoutBinding2 = new SettingsSupportBinding((ConstraintLayout) inflate6, settingsListItemArrow3, settingsListItemArrow4);
                            break;
                        } else {
                            i6 = R.id.help_center_option;
                        }
                    }
                    String resourceName8 = inflate6.getResources().getResourceName(i6);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
                }
                i = R.id.contactUsOption;
                String resourceName9 = inflate6.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
            case 6:
                View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_section_device, viewGroup, false);
                SettingsListItemArrow settingsListItemArrow5 = (SettingsListItemArrow) ViewBindings.findChildViewById(inflate7, R.id.disconnectDeviceOption);
                if (settingsListItemArrow5 != null) {
                    // The header is required to exist but is not stored in the binding. Only the
                    // disconnect item is kept.
                    if (((SettingsHeader) ViewBindings.findChildViewById(inflate7, R.id.header)) != null) {
                        layoutBinding2 = new SettingsArrowItemBinding((ConstraintLayout) inflate7, settingsListItemArrow5);
                        break;
                    } else {
                        i = R.id.header;
                    }
                } else {
                    i = R.id.disconnectDeviceOption;
                }
                String resourceName10 = inflate7.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
            default:
                // Any view type outside 0 to 6 ends here. getItemViewType only yields 0 to 6 while
                // the flags are unchanged.
                throw new RuntimeException("What is dis section??");
        }
        // The holder keeps the binding so onBindViewHolder can read the typed child views back
        // without another lookup.
        return new BindingViewHolder(layoutBinding2);
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Assumes every holder came from onCreateViewHolder above, which only ever returns
        // BindingViewHolder.
        ViewBinding viewBinding = ((BindingViewHolder) viewHolder).binding;
        // Dispatches on the binding class rather than on position, so the same branches work
        // whether or not the connection row is present.
        if (viewBinding instanceof SettingsRemoveAdsBinding) {
            SettingsRemoveAdsBinding settingsRemoveAdsBinding = (SettingsRemoveAdsBinding) viewBinding;
            // The button and image share the touch listener, while the click listener sits on the
            // enclosing container.
            settingsRemoveAdsBinding.removeAdsBtn.setOnTouchListener(this.touchListener);
            settingsRemoveAdsBinding.removeAdsContainer.setOnClickListener(this.removeAdsClickListener);
            settingsRemoveAdsBinding.iv.setOnTouchListener(this.touchListener);
        } else if (viewBinding instanceof SettingsAppearanceBinding) {
            SettingsAppearanceBinding settingsAppearanceBinding = (SettingsAppearanceBinding) viewBinding;
            SettingsCallbacks settingsCallbacks = this.callback;
            // Resources come from the activity so the theme mode reflects its current
            // configuration.
            AppCompatActivity baseActivity = (SettingsActivity) settingsCallbacks;
            Resources resources = baseActivity.getResources();
            if (resources != null) {
                // Mode 1 selects the day button, 2 the night button, and any other value,
                // including unknown modes, falls back to automatic.
                int themeMode = ThemeUtils.getThemeMode(resources, false);
                CompoundButton selectedButton;
                if (themeMode == 1) {
                    selectedButton = settingsAppearanceBinding.dayThemeRB;
                } else if (themeMode == 2) {
                    selectedButton = settingsAppearanceBinding.nightThemeRB;
                } else {
                    selectedButton = settingsAppearanceBinding.automaticModeRB;
                }
                // The saved mode is checked before the group listener is attached in this bind, so
                // on a first bind the initial selection never reaches themeCheckedListener.
                selectedButton.setChecked(true);
                settingsAppearanceBinding.appearanceRadioGroup.setOnCheckedChangeListener(this.themeCheckedListener);
            }
        } else if (viewBinding instanceof SettingsPreferencesBinding) {
            // Both preferences default to true when the key has never been written.
            boolean isVibrationOn = ((PrefsStore) a_2.c()).prefs.getBoolean("vibrate_on", true);
            SettingsListItemSwitch vibrationOption = ((SettingsPreferencesBinding) viewBinding).vibrationOption;
            // The tag is the same key the value was read under. Because both switches share one
            // listener instance, the tag is what tells them apart on the view.
            vibrationOption.getSwitchView().setTag("vibrate_on");
            vibrationOption.getSwitchView().setCheckedState(isVibrationOn);
            vibrationOption.getSwitchView().setOnCheckedChangeListener(this.switchCheckedListener);
            // Tapping anywhere on the row goes to the row click listener, separately from toggling
            // the switch itself.
            vibrationOption.getParentContainer().setOnClickListener(this.switchRowClickListener);
            boolean isAutoConnectOn = ((PrefsStore) a_2.c()).prefs.getBoolean("auto_connect_on", true);
            SettingsListItemSwitch settingsListItemSwitch = ((SettingsPreferencesBinding) viewBinding).autoConnectOption;
            settingsListItemSwitch.getSwitchView().setTag("auto_connect_on");
            settingsListItemSwitch.getSwitchView().setCheckedState(isAutoConnectOn);
            settingsListItemSwitch.getSwitchView().setOnCheckedChangeListener(this.switchCheckedListener);
            settingsListItemSwitch.getParentContainer().setOnClickListener(this.switchRowClickListener);
        } else if (viewBinding instanceof SettingsAboutBinding) {
            SettingsAboutBinding settingsAboutBinding = (SettingsAboutBinding) viewBinding;
            settingsAboutBinding.otherAppsOption.setOnClickListener(this.otherAppsClickListener);
            // refreshState is called after the listener is set, for each arrow item in this
            // section.
            settingsAboutBinding.otherAppsOption.refreshState();
            settingsAboutBinding.rateUsOption.setOnClickListener(this.rateUsClickListener);
            settingsAboutBinding.rateUsOption.refreshState();
        } else if (viewBinding instanceof SettingsSupportBinding) {
            SettingsSupportBinding settingsSupportBinding = (SettingsSupportBinding) viewBinding;
            settingsSupportBinding.contactUsOption.setOnClickListener(this.contactUsClickListener);
            settingsSupportBinding.contactUsOption.refreshState();
            View view = settingsSupportBinding.helpCenterOption;
            // The help-center row is hidden on every bind, while the contact row stays visible.
            view.setVisibility(View.GONE);
        } else if (viewBinding instanceof SettingsArrowItemBinding) {
            // The device section is only shown while a device is connected
            if (App.connectedDevice == null) {
                ((SettingsArrowItemBinding) viewBinding).rootView.setVisibility(View.GONE);
                // Returning here skips attaching the disconnect listener, so a hidden row never
                // gets a click handler.
                return;
            }
            ((SettingsArrowItemBinding) viewBinding).rootView.setVisibility(View.VISIBLE);
            ((SettingsArrowItemBinding) viewBinding).arrowItem.setOnClickListener(this.disconnectClickListener);
        } else if (viewBinding instanceof SessionStateBinding) {
            // Re-reads the flags at bind time; type 1 exists only when they gave two input types,
            // and this check hides the row if they no longer do.
            ArrayList inputTypes = new ArrayList();
            if (PreferenceUtils.readBoolean(a_2.c(), "HAS_IR")) {
                inputTypes.add(InputType.IR);
            } else {
                inputTypes.add(InputType.INPUT);
            }
            if (PreferenceUtils.readBoolean(a_2.c(), "is_app_smart")) {
                inputTypes.add(InputType.SMART);
            }
            if (inputTypes.size() < 2) {
                ((SessionStateBinding) viewBinding).rootView.setVisibility(View.GONE);
                return;
            }
            ((SessionStateBinding) viewBinding).rootView.setVisibility(View.VISIBLE);
            ((SessionStateBinding) viewBinding).sessionStateView.setCallback(this.callback);
        } else {
            // A binding class outside the seven built in onCreateViewHolder ends here.
            throw new RuntimeException("What is dis binding??");
        }
    }

}
