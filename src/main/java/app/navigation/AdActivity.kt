/*
 * onCreate inflates the layout, hands the top bar the tab list and capabilities, and registers
 * fragment callbacks. When ads are allowed, it also builds interstitial coordinators and a banner
 * from unit ids kept in settings. Picking a tab swaps the fragment tagged curr_frag. Keys go
 * through dispatchCommand to InterAdShowAction. keyRouter's three KeySenderHandler kinds depend on
 * whether this is a smart container. The static isDisplayed flag is shared by every instance and
 * blocks further interstitial requests once one has shown.
 */
package app.navigation

import kotlinx.coroutines.Dispatchers
import app.purchase.ButtonStyle
import app.keyhandler.RemoteCommand
import app.keyhandler.KeyRouter
import app.keyhandler.KeySenderHandler
import app.keyhandler.InterAdProvider
import app.keyhandler.CommandDispatcher
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ads.AdBannerListener
import app.ads.InterAdDispatcher
import app.bindings.AdActivityBinding
import app.interstitial.InterAdCoordinatorCallback
import app.interstitial.InterAdState
import app.purchase.AdsHolder
import app.remote.RemoteTab
import app.remote4.RemoteActivityListener
import app.remote4.RemoteSession
import app.topbar.ui.SettingsListener
import app.topbar.ui.TopBarActivity
import com.bravovik.remoteforrca.topbar.TopBarView
import overlay.OverlayView
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforrca.ads.interstitial.coordinator.events.EventInterAdCoordinator
import com.bravovik.remoteforrca.ads.interstitial.coordinator.shared.InterAdCoordinator
import capabilities.Capability
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

/**
 * Base of every remote container: the top bar over the current tab's screen, the tab list, the
 * banner slot and the interstitial coordinators.
 */
abstract class AdActivity : AppCompatActivity(), InterAdCoordinatorCallback, TopBarActivity, SettingsListener,
    InterAdProvider, CommandDispatcher, RemoteActivityListener {

    /**
     * Assigned in onCreate; every accessor below reads it, so none of them may be called before
     * onCreate runs.
     */
    lateinit var binding: AdActivityBinding

    /** Set while an interstitial is about to pop, so the key that triggered it waits for it. */
    @JvmField
    var interAdPending = false

    /** Set once a tab screen has put its title on the top bar. */
    @JvmField
    var titleApplied = false

    abstract val adSlotId: Int

    /**
     * Stays null when ads are off or no banner unit id is stored;
     * applyCombinationByRecycleViewHeight then counts the banner as zero height.
     */
    var bannerAdView: View? = null
    var bannerAd: View?
        get() = bannerAdView
        set(value) { bannerAdView = value }
    var adInsetsListener: com.google.android.gms.ads.AdListener? = null

    /**
     * Assigned only at the end of setUpInterstitials, after its state observer is attached, so
     * interAdCoordinator is null until setup is complete.
     */
    private var eventCoordinator: EventInterAdCoordinator? = null

    /** The event driven coordinator (key presses add their power to it); null while ads are off. */
    override val interAdCoordinator: EventInterAdCoordinator?
        get() = eventCoordinator

    /** Every coordinator of this screen, the event one first. */
    val coordinators = ArrayList<InterAdCoordinator>()

    /** The tabs this container offers, in top bar order: the connection's sections, else every tab. */
    open val tabs: List<RemoteTab>
        get() = App.analytics?.sections?.filterIsInstance<RemoteTab>() ?: RemoteTab.values().toList()

    companion object {
        /** Set once an interstitial was shown; cleared where a screen wants the next one. */
        @JvmField
        var isDisplayed = false

        /** The fragment class each tab shows; a tab whose screen is not built yet has none. */
        @JvmField
        val tabScreens = HashMap<RemoteTab, Class<out Fragment>>()

        // A tab missing from this map makes onRemoteTabSelected update the top bar and stop
        // without changing the screen.
        init {
            tabScreens[RemoteTab.REMOTE] = app.remote2.RemoteControlFragment::class.java
            tabScreens[RemoteTab.TOUCH_PAD] = app.ui.TouchPadFragment::class.java
            tabScreens[RemoteTab.EXTERNAL_TV] = app.listitem.ExternalTvFragment::class.java
            tabScreens[RemoteTab.MEDIA] = app.remote3.OnlineMediaFragment::class.java
            tabScreens[RemoteTab.APPS] = app.ui.appselection.AppSelectionFragment::class.java
            tabScreens[RemoteTab.CAST] = app.cast.CastSelectionFragment::class.java
        }

        const val EVENT_POP_THRESHOLD = 100
        const val MAX_POPS = 3
        const val MAX_LOAD_TRIES = 3
        const val POP_DELAY_MILLIS = 1000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        topBar().let {
            it.callback = this
            it.listener = this
            // tabs is recomputed from App.analytics on each read, so this copy fixes the list the
            // top bar offers at creation; capabilities stay null, not empty, without
            // App.analytics.
            it.features = ArrayList(tabs)
            it.capabilities = App.analytics?.items?.filterIsInstance<Capability>()?.let { c -> ArrayList(c) }
        }
        // false means only this activity's own fragments are reported, not fragments nested inside
        // them.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleListener(this), false)
        // Each ad kind needs its own settings key; a missing key skips only that kind.
        if (AdsHolder.INSTANCE.isAdsAllowed()) {
            App.settings.getString("ADS_inter_online", null)?.let { setUpInterstitials(it) }
            App.settings.getString("ADS_banner_online_container", null)?.let { loadBanner(it) }
        }
        // After recreation the fragment manager restores the shown fragment, so the first tab is
        // picked only on a fresh start; an empty tab list leaves the container empty.
        if (savedInstanceState == null) {
            tabs.firstOrNull()?.let { onRemoteTabSelected(it) }
        }
    }

    /** Coordinators a container adds to the event one. */
    open fun extraCoordinators(): List<InterAdCoordinator> = emptyList()

    private fun setUpInterstitials(unitId: String) {
        // Built first so it heads coordinators and therefore the dispatcher's array.
        val event = EventInterAdCoordinator(
            EVENT_POP_THRESHOLD, this, MAX_POPS, 1, ::isNextPopLegal, MAX_LOAD_TRIES, true, POP_DELAY_MILLIS
        )
        coordinators.add(event)
        coordinators.addAll(extraCoordinators())
        val dispatcher = InterAdDispatcher(coordinators.toTypedArray(), TopBarCallbacks(this))
        // Every coordinator, extra ones included, shares the one unit id and dispatcher and
        // follows this activity's lifecycle as an observer.
        for (coordinator in coordinators) {
            coordinator.withUnitId = unitId
            coordinator.popCallback = dispatcher
            lifecycle.addObserver(coordinator)
        }
        // a pop that was not legal then waits for the next key (InterAdShowAction)
        event.state.observe(this) { if (it == InterAdState.PENDING) interAdPending = true }
        // Published last, so showAd never reaches a coordinator whose state observer is not yet
        // attached.
        eventCoordinator = event
    }

    /** Asks for the banner; the listener adds it above the screen's bottom edge once one loads. */
    private fun loadBanner(unitId: String) {
        val adView = AdView(this)
        adView.setAdUnitId(unitId)
        val metrics = resources.displayMetrics
        // Width in dp, truncated: for example 1080 px at density 2.75 is 392.7, so the adaptive
        // size is requested for 392 dp.
        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (metrics.widthPixels / metrics.density).toInt())
        adView.setAdSize(size)
        // A boxed boolean starting true, so AdBannerListener can keep one mutable flag across its
        // callbacks.
        val firstLoad = Ref.BooleanRef().apply { element = true }
        adView.adListener = AdBannerListener(AdEventListener(this), firstLoad, null, binding.adsContainer, adView, size)
        adView.loadAd(AdRequest.Builder().build())
        // Kept as soon as the request starts; until the banner is measured, its measured height is
        // zero.
        bannerAdView = adView
    }

    fun rootBinding(): AdActivityBinding = binding

    fun layoutBinding(): AdActivityBinding = binding

    /** The top bar, where it follows the page shown under it. */
    fun topBarView(): pages.PageTopBar? = binding.topBarView as? pages.PageTopBar

    fun getRoot(): View? = binding.root

    fun getRootLayout(): ConstraintLayout? = binding.rootLayout

    fun getCurrent(): View? = binding.root

    fun anchorView(): View? = binding.topBar

    /**
     * An as cast: it throws ClassCastException if the layout's top bar is not a TopBarView, unlike
     * topBarView, which returns null.
     */
    fun topBar(): TopBarView = binding.topBar as TopBarView

    fun getTopBarView(): TopBarView? = topBar()

    fun getContentView(): TopBarView? = topBar()

    fun findTopBarView(): TopBarView? = topBar()

    val overlayView: OverlayView? get() = getOverlay()

    /** The overlay (dialog) shown last over this screen, if any. */
    fun getOverlay(): OverlayView? {
        val root = binding.rootLayout
        // Walks from the last child down, so the most recently added overlay, the one on top, is
        // found first; null if there is none.
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child is OverlayView) return child
        }
        return null
    }

    fun currentDialog(): OverlayView? = getOverlay()

    fun getActiveOverlay(): OverlayView? = getOverlay()

    /**
     * commit runs later, so right after onRemoteTabSelected this can still return the old fragment
     * or null.
     */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentByTag("curr_frag")

    fun getSession(): RemoteSession? = currentFragment() as? RemoteSession

    fun getRemoteSession(): RemoteSession? = getSession()

    /** The screen this one is leaving for, if any: the subclasses then skip their resume work. */
    fun pendingRemote(): Intent? = if (isFinishing) intent else null

    /** Shows the tab's screen in the fragment container, unless it is already shown. */
    /** What a tab's screen is opened with: the Apps tab gets the TV's apps. */
    open fun tabArguments(tab: RemoteTab): Bundle? =
        if (tab == RemoteTab.APPS) Bundle().apply { putSerializable("all_apps_items", ArrayList(App.analytics?.apps ?: emptyList())) }
        else null

    open fun onRemoteTabSelected(tab: RemoteTab) {
        // The top bar is updated even when the tab has no screen or is already shown.
        topBar().setFeature(tab)
        val screen = tabScreens[tab] ?: return
        // Skips only when both match: picking REMOTE while a RemoteControlFragment whose session
        // state is REMOTE is shown does nothing, but any other state makes it be replaced.
        if (getSession()?.state == tab && screen.isInstance(currentFragment())) return
        // replace removes the previous curr_frag fragment and nothing goes on the back stack, so
        // back does not return to the earlier tab; commit throws if state is already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerView, screen, tabArguments(tab), "curr_frag")
            .commit()
    }

    /** A capability was picked in the top bar's actions list; the containers that have any act on it. */
    open fun onCapabilitySelected(capability: Capability) {}

    /** Keeps the top bar's open list within the space above the banner. */
    fun applyCombinationByRecycleViewHeight() {
        val list = binding.topBarRV
        // Room below the top bar less the banner: for example root 2000, top bar bottom 300 and
        // banner 150 leave 1550 px.
        val room = binding.root.height - binding.topBar.bottom - (bannerAdView?.measuredHeight ?: 0)
        // Only shrinks the list: a list that is already shorter, or room of zero or less (as
        // before layout), is left as is.
        if (room > 0 && list.height > room) {
            list.layoutParams = list.layoutParams.apply { height = room }
        }
    }

    open fun onDetached() {}

    open fun onInterAdReady() {}

    open fun onInterAdShown() {
        // Static, so one shown interstitial blocks showAd and timeToPopInterReached in every
        // container until something clears it.
        isDisplayed = true
    }

    open fun onInterAdDismissed() {}

    open fun onInterAdRequested() {}

    /**
     * Passed as a function reference to the event coordinator; a finishing or destroyed activity
     * never allows a pop.
     */
    open fun isNextPopLegal(): Boolean = !isFinishing && !isDestroyed

    /** The timed coordinator's timer is up: it pops only while no interstitial was displayed. */
    fun timeToPopInterReached(): Boolean = !isDisplayed

    /** Asks for an interstitial now, unless one was already displayed. */
    fun showAd() {
        if (isDisplayed) return
        val coordinator = interAdCoordinator
        // Without an active coordinator, as when ads are off, the request goes to
        // onInterAdRequested, which does nothing here unless a subclass overrides it.
        if (coordinator != null && coordinator.isActive()) coordinator.loadAd(true) else onInterAdRequested()
    }

    override val context: Context
        get() = this

    override val commandDispatcher: CommandDispatcher
        get() = this

    /** Takes this screen's keys to the current connection (App.analytics). */
    @JvmField
    val keyRouter = KeyRouter().also { router ->
        router.view = this
        // KeySenderHandler kinds 0-2 send plainly, 3-5 filter a smart TV's special keys
        val kinds = if (this is SmartOnlineContainerActivity) 3 else 0
        // Handler kinds are base, base plus one and base plus two: a smart container gets 3, 4 and
        // 5, any other gets 0, 1 and 2; the check runs at construction and uses the runtime class.
        router.treatAsNormalKey = KeySenderHandler(this, kinds)
        router.convertKeyTypeIfRequired = KeySenderHandler(this, kinds + 1)
        router.state = KeySenderHandler(this, kinds + 2)
    }

    /** On the main thread the top bar is refreshed, then the key goes to the router on IO (InterAdShowAction). */
    override fun dispatchCommand(command: RemoteCommand, style: ButtonStyle, doNext: ((Exception?) -> Unit)?) {
        // Returns at once; InterAdShowAction does the work later, started on the main dispatcher
        // with the activity's lifecycleScope.
        anim.AnimUtils.launch(lifecycleScope, Dispatchers.Main, InterAdShowAction(style, this, command, null, doNext), 2)
    }

    /** The cast screens' commands (RemoteActivityListener.attach) go the way keys go. */
    override fun attach(cmd: RemoteCommand, s: ButtonStyle, clickAction: app.actions.ClickAction?) =
        dispatchCommand(cmd, s, clickAction?.let { action -> { e: Exception? -> action.invoke(e); Unit } })

    override fun getController(): InterAdProvider = this

    override fun remoteActivityDidLoaded(v: View) {}

    /** The layout overlays are added to. */
    fun getOverlayContainer(): View? = binding.rootLayout

    /** Whether back from this container goes to the remote list; none does unless it says so. */
    open fun shouldReturnToRemoteSelect(): Boolean = false
}
