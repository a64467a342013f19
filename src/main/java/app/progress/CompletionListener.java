/*
 * Once a media player is prepared, passes its duration, converted from milliseconds to whole
 * seconds by integer division, to the stored callback.
 */
package app.progress;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;


public final class CompletionListener implements MediaPlayer.OnPreparedListener {

	public final Function1 completion;

	public CompletionListener(Function1 durationCallback) {
		completion = durationCallback;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		completion.invoke(mp.getDuration() / 1000);
	}
}
