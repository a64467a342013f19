/*
 * Pairs a static theme-mode lookup with an immutable int size that is fixed by the constructor.
 * The lookup returns whatever e2.ThemeUtils.getThemeMode gives for the same resources and flag.
 */
package theme;

import android.content.res.Resources;

/**
 * The stored day/night choice under this name (hands on to e2.ThemeUtils); an instance holds a
 * size (CommonUtils keeps one as its pool).
 */
public class ThemeUtils {
    public final int size;

    public ThemeUtils(int size) {
        this.size = size;
    }

    public static int getThemeMode(Resources res, boolean fromNewSettings) {
        return e2.ThemeUtils.getThemeMode(res, fromNewSettings);
    }
}
