/*
 * Command carrying one GenericListItem. Two instances are equal when their items are equal per
 * Checks.areEqual, and the hash is the item's own hash.
 */
package app.keyhandler;

import app.list.GenericListItem;
import intrinsics.Checks;

public final class AppFromAppFragment extends RemoteCommand {
    public final GenericListItem appProps;

    public AppFromAppFragment(GenericListItem appProps) {
        this.appProps = appProps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppFromAppFragment)) return false;
        AppFromAppFragment appFromAppFragment = (AppFromAppFragment) o;
        return Checks.areEqual(appProps, appFromAppFragment.appProps);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if appProps is null, since the constructor accepts null.
        return appProps.hashCode();
    }

    @Override
    public String toString() {
        return "AppFromAppFragment(appProps=" + appProps + ")";
    }
}
