/*
 * Decides whether ads may be shown. When enabled, it reads a minimum startup count from the remote
 * config store's active cache, falls back to its defaults cache, and then falls back to zero. It
 * allows ads only if the stored startup count has reached that minimum and no no-ads purchase flag
 * is set in preferences.
 */
package app.purchase;

import android.util.Log;

import com.bravovik.remoteforrca.App;

import app.background.GradientFactory;

import core.ChunkCallback;

import media.MediaCastFragment;

import org.json.JSONException;

import app.prefs.AppState;

import app.settings.SettingsGroup;

import lazy.LazyFactory;

import storage.ConfigCache;

import storage.ConfigResult;

import storage.RemoteConfigStore;

import util.PreferenceUtils;

public final class AdsAllowance {
	public static final SettingsGroup allowedFlow = LazyFactory.create(GradientFactory.DEFAULT);
	/**
	 * When false, isAdsAllowed returns false without reading config or preferences.
	 */
	public boolean enabled = true;


	public final boolean isAdsAllowed() {
		boolean isEnabled = enabled;
		boolean allowed = false;
		if (isEnabled) {
			RemoteConfigStore store = ((MediaCastFragment) ChunkCallback.getInstance().get(MediaCastFragment.class))
					.getConfig().valueStore;
			ConfigCache activeCache = store.activeCache;
			ConfigResult active = RemoteConfigStore.readCache(activeCache);
			Long defaultCount = null;
			Long activeCount;
			if (active != null) {
				try {
					activeCount = active.values.getLong("min_startup_count_to_allow_ads");
				} catch (JSONException e) {
					// A missing or non-numeric key counts as absent, so the defaults cache is
					// tried next.
					activeCount = null;
				}
			} else {
				activeCount = null;
			}
			long minCount;
			if (activeCount != null) {
				// Only a value taken from the active cache is reported back to the store; the
				// defaults path skips this call.
				store.onValueRead(RemoteConfigStore.readCache(activeCache), "min_startup_count_to_allow_ads");
				minCount = activeCount;
			} else {
				ConfigResult defaults = RemoteConfigStore.readCache(store.defaultsCache);
				if (defaults != null) {
					try {
						defaultCount = defaults.values.getLong("min_startup_count_to_allow_ads");
					} catch (JSONException e) {
						// missing or not a number: handled below
					}
				}
				if (defaultCount != null) {
					minCount = defaultCount;
				} else {
					Log.w("FirebaseRemoteConfig",
							String.format("No value of type '%s' exists for parameter key '%s'.", "Long",
							"min_startup_count_to_allow_ads"));
					// With no value in either cache the minimum is 0, so any stored startup count
					// of 0 or more passes this check.
					minCount = 0L;
				}
			}
			AppState appState = App.settings;
			if (minCount <= PreferenceUtils.getLong(com.google.android.gms.common.api.internal.a_2.c(), "startup_count")
					&& !PreferenceUtils.getBoolean(com.google.android.gms.common.api.internal.a_2.c(),
							"is_no_ads_purchased")) {
				allowed = true;
			}
		}
		return allowed;
	}
}
