/*
 * TrackCellCallbacks is one two-argument function whose behaviour is picked by kind. Kind 0 turns
 * a music track cell action into work on the adapter and its MusicDialog listener: it finds the
 * track from the cell's tag, then cancels a download, starts or resumes playback, pauses, or
 * starts a download, and finally records that position as current. Kind 1 logs the requested state
 * and calls target as a no-argument function. Other kinds act as one fold step over coroutine
 * context elements, checked against a SafeCollector's collect context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.bindings.MusicTracksBinding
import app.dialogs.ActionHandler
import app.progress.CompletionListener
import app.progress.MusicDialog
import app.setup.DownloadRegistry
import app.slideshow.music.MusicTrackAction
import app.slideshow.music.MusicTrackItemView
import app.slideshow.music.SlideshowMusicTrack
import com.google.firebase.storage.StorageTask
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Two-argument callbacks. [kind] 0 handles an action on a music track cell,
 * 1 reacts to a state change request and any other value checks one element
 * of a flow emission context.
 */
class TrackCellCallbacks(private val target: Any?, private val kind: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Each kind casts p1, p2 and target to different types, so a callback built with the wrong
     * kind throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val cell = p1 as MusicTrackItemView
                val action = p2 as MusicTrackAction
                val adapter = target as MusicTrackAdapter
                // With no listener, an open dialog binding or a recycler view, the action is
                // dropped and currentPosition stays unchanged.
                val listener = adapter.listener
                if (listener != null) {
                    val musicDialog = listener as MusicDialog
                    val binding = musicDialog.getOpenDialog()?.binding as MusicTracksBinding?
                    val recyclerView: RecyclerView? = binding?.recyclerView
                    if (recyclerView != null) {
                        // The tag is used as an index into adapter.items. A missing or non-Int tag
                        // skips every action, including the currentPosition update.
                        val currPosition = cell.tag as? Int
                        if (currPosition != null) {
                            val track = adapter.items[currPosition] as SlideshowMusicTrack
                            // fileName is the key for both the download registry and the local
                            // file path.
                            val fileName: String = track.fileName
                            when (action.ordinal) {
                                // Cancel a running download
                                0 -> {
                                    // If no task is registered under fileName, nothing is
                                    // cancelled, but the position is still removed from the
                                    // downloading set.
                                    adapter.downloadingPositions.remove(currPosition)
                                    (DownloadRegistry.downloadTasks.remove(fileName) as StorageTask<*>?)?.cancel()
                                }

                                // Play the downloaded track
                                1 -> {
                                    val context: Context = cell.context
                                    // For example, fileName "a.mp3" resolves to
                                    // filesDir/cast/slideshow/music_tracks/a.mp3 in app-internal
                                    // storage.
                                    val filePath: String = "cast/slideshow/music_tracks/" + fileName
                                    val file: File = File(context.filesDir, filePath)

                                    // If the file is missing, path is null and the player is left
                                    // alone, but cell selection below still runs.
                                    val path: String? = if (file.exists()) {
                                        val filePath1: String =
                                            "cast/slideshow/music_tracks/" + fileName
                                        File(context.filesDir, filePath1).path
                                    } else {
                                        null
                                    }
                                    if (path != null) {
                                        val mp = musicDialog.mediaPlayer
                                        if (mp != null) {
                                            // When the player already holds this file, playback
                                            // resumes without a reset, so the playback position is
                                            // kept.
                                            if (mp.dataSourcePath == path) {
                                                musicDialog.startPlayback()
                                                musicDialog.findPlayerView()?.showPauseIcon()
                                            } else {
                                                // Clearing active and the handler's queued callbacks
                                                // before pausing stops pending posts from running
                                                // against the old track.
                                                musicDialog.active = false
                                                musicDialog.handler.removeCallbacksAndMessages(null)
                                                musicDialog.mediaPlayer?.pause()
                                                // Playback of the new track is left to this prepared
                                                // listener, because prepareAsync returns before the
                                                // player is ready.
                                                val onPreparedListener = ActionHandler(3, musicDialog, track)
                                                val player = musicDialog.mediaPlayer
                                                if (player != null) {
                                                    player.reset()
                                                    player.setOnPreparedListener(
                                                        CompletionListener(
                                                            onPreparedListener
                                                        )
                                                    )
                                                    player.setDataSource(path)
                                                    player.prepareAsync()
                                                }
                                            }
                                        }
                                    }
                                    // Switching to a different track resets the previously current
                                    // cell. Tapping the same cell again refreshes it. Either way,
                                    // the tapped cell is then selected.
                                    val current = adapter.currentPosition
                                    if (current == null || current != currPosition) {
                                        adapter.resetPreviousCell(recyclerView)
                                    } else {
                                        adapter.updateCurrentCell(recyclerView)
                                    }
                                    adapter.selectCell(currPosition, recyclerView)
                                }

                                // Pause the playback
                                2 -> {
                                    // This repeats the stop sequence used when switching tracks,
                                    // and then shows the play button.
                                    musicDialog.active = false
                                    musicDialog.handler.removeCallbacksAndMessages(null)
                                    musicDialog.mediaPlayer?.pause()
                                    musicDialog.showPlayButton()

                                    // The cell is not reselected here. Only a stale previous cell
                                    // is reset.
                                    val current = adapter.currentPosition
                                    if (current == null || current != currPosition) {
                                        adapter.resetPreviousCell(recyclerView)
                                    }
                                }

                                // Start a download
                                3 -> {
                                    // The position is marked as downloading before the download
                                    // starts.
                                    adapter.downloadingPositions.add(currPosition)
                                    adapter.startDownload(cell, track)
                                }
                            }
                            // Every action, including cancel and download, makes this cell
                            // current. Example: play cell 2, then pause cell 5, resets cell 2 and
                            // current becomes 5.
                            adapter.currentPosition = currPosition
                        }
                    }
                }
                return Unit
            }

            // Only p2 is used here, and only for logging.
            1 -> {
                val askNewState = p2
                println("Open new state change with $askNewState")
                (target as Function0<*>).invoke()
                return Unit
            }

            else -> {
                // Counts matching context elements; an emission from another coroutine is rejected.
                val count = (p1 as Number).toInt()
                // The collector's entry for the same key is looked up for comparison.
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // Job elements get special handling: they may differ by identity as long as they
                // descend from the collector's job.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    // The loop walks up the parent chain, skipping ScopeCoroutine wrappers. It
                    // stops at the first job that is the collector's job or not a ScopeCoroutine,
                    // or at null when the chain ends.
                    var job: Job? = element as Job
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parentHandle?.parent
                    }
                    // The emission passes only when that ancestor is the collector's job; when
                    // neither context has a job, both sides are null.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job counts as a match only if the collector context has one. With no Job
                    // on either side, the count stays the same.
                    return if (collectJob != null) count + 1 else count
                }
                // Any other element must be the very same object. A mismatch returns
                // Int.MIN_VALUE, which keeps the final total negative, so it can never equal a
                // real element count.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
