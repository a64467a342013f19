/*
 * Drives the track preview inside the slideshow settings screen. Playback starts the player and
 * posts one repeating progress task on a main-thread handler, and the playerActive flag keeps that
 * task from being posted twice. The preview view and the choice dialog are not stored but found by
 * tag under the host fragment's root view each time, so every UI step tolerates their absence.
 * SeekListener shares seekPending and the progress methods with this class, and release tears
 * everything down in a fixed order.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DeviceListOwner;
import app.adapter.ItemViewHolder;
import app.bindings.BottomChoiceBinding;
import app.bindings.SlideshowSettingsBinding;
import app.setup.DownloadRegistry;
import app.slideshow.music.MusicTrackAction;
import app.slideshow.settings.SlideshowSettingsFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ViewUtils;
import com.google.firebase.storage.StorageTask;
import com.bravovik.remoteforrca.R;

import overlay.OverlayView;

import app.dispatch3.TimerTask;

import trackpreview.PreviewListener;
import trackpreview.TrackPreviewView;

import ui.Completion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import player.TrackPlayer;

public final class PlayerController implements PlaybackListener, PreviewListener {

	/**
	 * May be null, and then every view lookup returns null and release skips cancelling downloads;
	 * when it is not null it must be a SlideshowSettingsFragment, because the lookups cast it to
	 * that type.
	 */
	public final PlaybackHost host;

	public PlayerController(PlaybackHost host) {
		this.host = host;
		// Passing this makes the callbacks' DeviceListOwner report item events back to this
		// controller.
		this.adapter = new PlaybackCallbacks(this);
		this.seekPending = Boolean.FALSE;
		this.handler = new Handler(Looper.getMainLooper());
		this.playerActive = false;
		this.progressRunnable = new TimerTask(this, 23);
	}

	/**
	 * Pending handler messages are cleared and the progress task is posted only when playback is
	 * not already active, so repeated calls do not start a second progress loop.
	 */
	public final void startPlayback() {
		TrackPlayer trackPlayer = this.mediaPlayer;
		if (trackPlayer != null) {
			trackPlayer.start();
		}
		if (!playerActive) {
			playerActive = false;
			handler.removeCallbacksAndMessages(null);
			playerActive = true;
			handler.post(progressRunnable);
		}
	}

	public final PlaybackCallbacks adapter;
	/**
	 * SeekListener consumes a TRUE value to skip exactly one progress update and then sets it back
	 * to FALSE.
	 */
	public Boolean seekPending;
	public final Handler handler;
	public boolean playerActive;
	public final TimerTask progressRunnable;
	public TrackPlayer mediaPlayer;

	/**
	 * Steps run in order: cancel downloads, stop the player, reset rows that show downloading,
	 * forget the current track, dismiss the dialog, hide the preview, then free the player.
	 */
	public final void release() {
		if (host != null) {
			// Every registered download task is asked to change state, and the shared registry is
			// then emptied.
			Collection collection = DownloadRegistry.downloadTasks.values();
			Iterator it = collection.iterator();
			while (it.hasNext()) {
				((StorageTask) it.next()).tryChangeState(new int[]{256, 32}, true);
			}
			HashMap hashMap = DownloadRegistry.downloadTasks;
			hashMap.clear();
		}
		playerActive = false;
		handler.removeCallbacksAndMessages(null);
		TrackPlayer trackPlayer = mediaPlayer;
		if (trackPlayer != null) {
			trackPlayer.stop();
		}
		RecyclerView recyclerView = null;
		Completion choiceListDialog = getOpenDialog();
		if (choiceListDialog != null) {
			BottomChoiceBinding binding = (BottomChoiceBinding) choiceListDialog.getBinding();
			if (binding != null) {
				recyclerView = binding.recyclerView;
			}
		}
		ArrayList arrayList = adapter.adapter.downloadingPositions;
		// Only rows currently on screen can be reset: findViewHolderForAdapterPosition gives null
		// for the others, and the instanceof check skips them.
		if (recyclerView != null) {
			Iterator it2 = arrayList.iterator();
			while (it2.hasNext()) {
				Integer num = (Integer) it2.next();
				RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(num.intValue());
				ItemViewHolder itemViewHolder = null;
				if (viewHolder instanceof ItemViewHolder) {
					itemViewHolder = (ItemViewHolder) viewHolder;
				}
				if (itemViewHolder != null) {
					itemViewHolder.binding.applyAction(MusicTrackAction.DOWNLOAD);
				}
			}
		}
		// The positions are cleared even when the list is not showing, so no stale downloading
		// marks are left behind.
		arrayList.clear();
		DeviceListOwner deviceListOwner = adapter.adapter;
		deviceListOwner.currentTrack = null;
		deviceListOwner.currentHolder = null;
		Completion choiceListDialog2 = getOpenDialog();
		if (choiceListDialog2 != null) {
			OverlayView.dismiss(choiceListDialog2, false, null, 2);
		}
		TrackPreviewView trackPreviewViewFindPlayerView = findPlayerView();
		if (trackPreviewViewFindPlayerView != null) {
			ViewUtils.hideView(trackPreviewViewFindPlayerView);
		}
		TrackPlayer trackPlayer2 = mediaPlayer;
		// The handler is stopped again before the player is paused, reset and released; setting
		// the field to null makes a later startPlayback do nothing until a new player is assigned.
		if (trackPlayer2 != null) {
			playerActive = false;
			handler.removeCallbacksAndMessages(null);
			TrackPlayer trackPlayer3 = mediaPlayer;
			if (trackPlayer3 != null) {
				trackPlayer3.pause();
			}
			trackPlayer2.reset();
			trackPlayer2.release();
			mediaPlayer = null;
		}
	}

	/**
	 * findViewWithTag compares tags with equals, so the tag must be a boxed Integer of the same
	 * value; a missing binding or root view, or a view of any other type, gives null.
	 */
	public final TrackPreviewView findPlayerView() {
		View viewFindViewWithTag;
		View view = null;
		if (host != null) {
			SlideshowSettingsBinding binding2 = ((SlideshowSettingsFragment) host).binding;
			if (binding2 != null) {
				view = binding2.root;
			}
			if (view != null) {
				viewFindViewWithTag = view.findViewWithTag(Integer.valueOf(99123));
			} else {
				viewFindViewWithTag = null;
			}
		} else {
			viewFindViewWithTag = null;
		}
		if (viewFindViewWithTag instanceof TrackPreviewView) {
			return (TrackPreviewView) viewFindViewWithTag;
		}
		return null;
	}

	/**
	 * Works like findPlayerView but uses a string tag and expects a Completion view.
	 */
	public final Completion getOpenDialog() {
		View viewFindViewWithTag;
		View view = null;
		if (host != null) {
			SlideshowSettingsBinding binding2 = ((SlideshowSettingsFragment) host).binding;
			if (binding2 != null) {
				view = binding2.root;
			}
			if (view != null) {
				viewFindViewWithTag = view.findViewWithTag("BottomCustomChoiceListDialogView");
			} else {
				viewFindViewWithTag = null;
			}
		} else {
			viewFindViewWithTag = null;
		}
		if (viewFindViewWithTag instanceof Completion) {
			return (Completion) viewFindViewWithTag;
		}
		return null;
	}

	/**
	 * The value is in whole seconds, as CompletionListener and SeekListener divide milliseconds by
	 * 1000. For example, 75 sets the seek bar to 75 and shows formatTime(75). Nothing changes
	 * while the user drags the thumb, so updates do not pull it away from the finger.
	 */
	public final void updateProgress(int i) {
		TrackPreviewView trackPreviewViewFindPlayerView = findPlayerView();
		if (trackPreviewViewFindPlayerView != null && !trackPreviewViewFindPlayerView.dragging) {
			trackPreviewViewFindPlayerView.binding.positionText.setText(TrackPreviewView.formatTime(i));
			trackPreviewViewFindPlayerView.binding.seekBar.setProgress(i);
		}
	}

	public final void showPlayButton() {
		TrackPreviewView trackPreviewViewFindPlayerView = findPlayerView();
		if (trackPreviewViewFindPlayerView != null) {
			Glide.with(trackPreviewViewFindPlayerView).load(R.drawable.track_preview_play).into(trackPreviewViewFindPlayerView.binding.playButton);
			trackPreviewViewFindPlayerView.binding.playButton.setTag(2);
		}
	}

	public final PlaybackCallbacks getCallbacks() {
		return adapter;
	}

	public final boolean getActive() {
		return playerActive;
	}

	public final void setActive(boolean active) {
		playerActive = active;
	}

	public final TrackPreviewView currentPreview() {
		return findPlayerView();
	}

	/** The preview of a newly prepared track is set up: it starts playing. */
	public final void finishUpdate() {
		// Playback starts first, and the icon then switches to pause only if the preview view can
		// be found.
		startPlayback();
		TrackPreviewView view = findPlayerView();
		if (view != null) {
			view.showPauseIcon();
		}
	}

	public final PlaybackListener getListener() {
		return this;
	}

	/** A downloaded track's row no longer counts as downloading. */
	@Override
	public final void onTrackDownloaded(Object track) {
		// remove receives a boxed Integer, so the entry is removed by value and not by index; a
		// track missing from the items gives indexOf -1.
		DeviceListOwner owner = adapter.adapter;
		owner.downloadingPositions.remove(Integer.valueOf(owner.getItems().indexOf(track)));
	}
}
