/*
 * Holds two lazily created settings values, built from the screen width and height keys;
 * ScrollDelegate reads them as its max and base sizes.
 */
package app.text;

import app.background.GradientFactory;

import app.settings.SettingsGroup;

import lazy.LazyFactory;

public abstract class Fonts {

	public static final SettingsGroup defaultFont = LazyFactory.create(GradientFactory.SCREEN_WIDTH);
	public static final SettingsGroup boldFont = LazyFactory.create(GradientFactory.SCREEN_HEIGHT);
}
