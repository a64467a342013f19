/*
 * Maps each RemoteTab to the shared static list of red-dot identifiers shown for that screen. Only
 * the cast list starts with entries, and the other lists start empty.
 */
package reddot;

import checks.Checks;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.remote.RemoteTab;

public abstract class RedDotFeatures {

    public static final String helpSeenKey = "red_dot_seen_help_screen";
    public static final ArrayList homeDots = new ArrayList();
    public static final ArrayList settingsDots = new ArrayList();
    public static final ArrayList remoteDots = new ArrayList();
    public static final ArrayList castDots = new ArrayList();
    public static final ArrayList emptyDots = new ArrayList();
    public static final ArrayList castButtonIds =
            e_2.a(new String[]{"red_dot_cast_gallery_button", "red_dot_cast_file_button"});

    /**
     * Picks by ordinal, so reordering RemoteTab's constants changes which list each tab gets.
     * Ordinal 1 returns the cast button ids, not castDots. Ordinals above 5 throw
     * NoWhenBranchMatchedException. The same mutable list instance is returned on every call.
     */
    public static ArrayList getRedDotsFor(RemoteTab feature) {
        Checks.checkNotNullParameter(feature, "feature");
        switch (feature.ordinal()) {
            case 0:
                return homeDots;
            case 1:
                return castButtonIds;
            case 2:
                return remoteDots;
            case 3:
                return settingsDots;
            case 4:
                return castDots;
            case 5:
                return emptyDots;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
