/*
 * A callback for the slideshow fragment that handles only kind 4. Any other kind throws when
 * invoked.
 */
package app.slideshow

/** Kind 4: the build's progress dialog was cancelled; the build stops and the screen closes. */
internal class SlideshowFragmentAction(private val fragment: CastSlideshowFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        if (kind != 4) throw UnsupportedOperationException("kind $kind")
        fragment.playbackController.cancel()
        fragment.closeSelf()
    }
}
