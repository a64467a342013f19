/*
 * Groups the drag and action callbacks for the playback screen with a DeviceListOwner built around
 * the same listener. Both dialog actions only close the dialog, and no draggable parent view is
 * returned.
 */
package app.progress;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.DeviceListOwner;
import app.drag.DragCallback;
import ui.ActionListener;
import ui.Completion;

public final class PlaybackCallbacks implements DragCallback, ActionListener {

	public final PlaybackListener listener;
	public final DeviceListOwner adapter;

	public PlaybackCallbacks(PlaybackListener listener) {
		this.listener = listener;
		adapter = new DeviceListOwner(listener);
	}

	@Override
	public final ConstraintLayout getDraggableParent() {
		return null;
	}

	@Override
	public final void onDetached() {
	}

	@Override
	public final void onPrimaryAction(Completion completion) {
		completion.close();
	}

	@Override
	public final void onSecondaryAction(Completion completion) {
		completion.close();
	}
}
