/*
 * Shows the owner fragment's last used remote after a non-null check on the fragment.
 */
package app.remote2;

import app.util.collect.Checks;

public final class ReloadRunnable implements Runnable {
    public final int kind;
    public final RemoteControlFragment owner;

    public ReloadRunnable(RemoteControlFragment remoteControlFragment, int i) {
        this.kind = i;
        this.owner = remoteControlFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        RemoteControlFragment remoteControlFragment = this.owner;
        // Case 0 and the default branch are identical, so the value of kind never changes the
        // outcome.
        switch (i) {
            case 0:
                Checks.checkNotNullParameter(remoteControlFragment, "this$0");
                remoteControlFragment.showLastUsedRemote();
                return;
            default:
                Checks.checkNotNullParameter(remoteControlFragment, "this$0");
                remoteControlFragment.showLastUsedRemote();
                return;
        }
    }
}
