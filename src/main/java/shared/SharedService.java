/*
 * Turns IR key blocks into 16-bit stereo PCM and streams it through one AudioTrack. The track is
 * built on the first non-empty write and dropped by release. write and release share the instance
 * lock, and enqueue runs tasks in order on one worker thread.
 */
package shared;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.RecycleViewCallbackType;
import app.audio.SineWaveEncoder;
import common.KeyBlock;
import common.Span;
import keys.KeySegment;

/**
 * The audio-jack IR dongle: its two LEDs sit between the left and right channels, so a sine at
 * half the carrier in opposite phase on each side flashes them at the carrier. Codes play one at
 * a time on a worker thread.
 */
public final class SharedService implements RecycleViewCallbackType {
    public static final int SAMPLE_RATE = 48000;

    public final ContextProvider provider;
    public Runnable listener;
    private final ExecutorService queue = Executors.newSingleThreadExecutor();
    private AudioTrack track;

    public SharedService(ContextProvider provider) {
        this.provider = provider;
    }

    @Override
    public Level level(boolean on) {
        return () -> on ? 1.0d : 0.0d;
    }

    public void enqueue(Runnable task) {
        queue.execute(task);
    }

    /** Plays the once part, then the repeat part once. */
    public void play(KeyBlock block) {
        SineWaveEncoder encoder = new SineWaveEncoder(SAMPLE_RATE, block.scale / 2, 1.0d);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (KeySegment segment : (KeySegment[]) block.parts) {
            for (Span code : segment.codes) {
                // The long cast keeps the product from overflowing int. A start of 560 with scale
                // 38000 gives 560 × 19000 / 1000000 = 10, with the fraction dropped.
                byte[] on = encoder.encode((int) ((long) code.start * block.scale / 2 / 1000000L), this);
                pcm.write(on, 0, on.length);
                // Silence is frames times 4 bytes, since each stereo 16-bit frame is 4 bytes. An
                // end of 560 gives 560 × 48000 / 1000000 = 26 frames, or 104 zero bytes.
                byte[] off = new byte[(int) ((long) code.end * SAMPLE_RATE / 1000000L) * 4];
                pcm.write(off, 0, off.length);
            }
        }
        write(pcm.toByteArray());
        // Copying the listener to a local means a concurrent change cannot null it between the
        // check and the run.
        Runnable done = listener;
        if (done != null) done.run();
    }

    private synchronized void write(byte[] data) {
        // An empty buffer returns before any track is created, yet play still runs the listener
        // afterwards.
        if (data.length == 0) return;
        if (track == null) {
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(data.length, AudioTrack.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT)), AudioTrack.MODE_STREAM);
        }
        track.play();
        track.write(data, 0, data.length);
    }

    public synchronized void release() {
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }
}
