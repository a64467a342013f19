/*
 * Maps each ad-triggering action to a remote config key and reads that key's value as a double,
 * lazily creating the shared remote settings on the first read.
 */
package app.purchase;

import app.util.collect.ConfigValue;

import config.ConfigHolder;

import remote.RemoteSettings;

public enum ButtonStyle {
	NORMAL_BUTTON("ads_normal_button_power"),
	KEYBOARD_TYPE("ads_keyboard_type_power"),
	TOUCH_PAD_MOVEMENT("ads_touch_pad_movement_power"),
	TOUCH_PAD_TAP("ads_touch_pad_tap_power"),
	AIR_MOUSE_TAP("ads_air_mouse_tap_power"),
	AIR_MOUSE_MOVEMENT("ads_air_mouse_movement_power"),
	AIR_MOUSE_SURFACE_MOVEMENT("ads_air_mouse_surface_movement_power"),

	CAST_VIDEO("ads_cast_video_power"),
	CAST_IMAGE("ads_cast_image_power"),
	CAST_SLIDESHOW("ads_cast_slideshow_power"),
	CAST_TRACK_DOWNLOAD("ads_cast_track_download"),
	CAST_FILE("ads_cast_file_power"),

	VOICE_COMMAND("ads_voice_command_action");

	/**
	 * Key that getPowerValue looks up in the remote settings store.
	 */
	public final String configKey;

	ButtonStyle(String configKey) {
		this.configKey = configKey;
	}


	public final double getPowerValue() {
		// Lazily create the shared remote settings on first use
		if (ConfigHolder.remoteSettings == null) {
			ConfigHolder.remoteSettings = new RemoteSettings();
			RemoteSettings.initialize();
		}
		RemoteSettings remoteSettings = ConfigHolder.remoteSettings;
		String key = configKey;
		ConfigValue value = remoteSettings.store.getValue(key);
		double power;
		// A source of 0 yields 0.0 without parsing any stored text.
		if (value.source == 0) {
			power = 0.0;
		} else {
			// Whitespace is trimmed before parsing, so " 1.5 " gives 1.5; non-numeric text raises
			// IllegalArgumentException wrapping the parse error.
			String text = value.asString().trim();
			try {
				power = Double.valueOf(text);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", text,
						"double"), e);
			}
		}
		return power;
	}
}
