/*
 * Adds no methods to BaseCallbacks; the settings listeners cast it to SettingsActivity.
 */
package app.settings2;

import base.BaseCallbacks;

public interface SettingsCallbacks extends BaseCallbacks {
}
