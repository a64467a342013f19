/*
 * Runs startup setup on the IO dispatcher in a fixed order. It reads ad ids from ads.xml into
 * settings, detects IR and stores HAS_IR, then reads is_app_smart from app_properties.xml. It then
 * picks the startup InputType from those two flags and the saved session state, and checks the
 * no-ads purchase. Last, it reloads the last used remote when its asset folders are complete,
 * otherwise it calls onDone with false. Later steps read settings written by earlier ones in the
 * same run, so the steps cannot be reordered.
 */
package startup

import ui.actions.ActionDispatcher
import ads.AdIds
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.startup.RootActivity
import app.utils.AppHelpers
import holder.HolderWrapper
import infrared.IrHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.ConfigLoader
import logging.LogTag
import org.w3c.dom.Document
import reader.ConfigReader
import remotes.ImageSource
import remotes.RemoteCategory
import rg.a0_2
import states.InputType
import states.TimeSpan
import utils.DialogFactory
import java.io.IOException
import javax.xml.parsers.DocumentBuilderFactory

class StartupLauncher(private val activity: RootActivity) {

    suspend fun launch() {
        withContext(Dispatchers.IO) {

            DialogFactory.log(this::class.java, "preparing...")

            run {
                activity.showStatus(R.string.startup_status_parsing_data)
                // A missing asset raises IOException, which becomes null, so the elvis throws and
                // aborts the whole launch.
                val xdoc: Document = try {
                    val isrc = activity.assets.open("main/ads.xml")
                    DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(isrc)
                } catch (e: IOException) {
                    null
                } ?: throw Exception("ERROR: Couldn't find the ads.xml file!")
                xdoc.documentElement.normalize()
                val nl = c_2.A(xdoc, "ad")
                // Each ad element's type picks the settings key suffix; an unknown type throws and
                // stops the launch, leaving earlier ads already stored.
                for (`is` in nl) {
                    var nodeTag = `is`.getAttribute("type")
                    when (nodeTag) {
                        "banner" -> {
                            val bannerName = `is`.getAttribute("name")
                            nodeTag = AdIds.bannerKey(AdIds.bannerName(bannerName))
                        }
                        "interstitial" -> {
                            val interName = `is`.getAttribute("name")
                            AdIds.setInterstitialName(interName)
                            AdIds.setInterstitialState(1)
                            nodeTag = "inter_online"
                        }
                        "data" -> {
                            val dataName = `is`.getAttribute("name")
                            AdIds.setDataName(dataName)
                            AdIds.setDataState(1)
                            nodeTag = "app_id"
                        }
                        else -> throw Exception("what is this node??")
                    }
                    // The key uses the resolved tag, e.g. an element of type interstitial is
                    // stored under ADS_inter_online and type data under ADS_app_id.
                    App.settings.putString("ADS_$nodeTag", c_2.C(`is`))
                }
            }
            activity.showStatus(R.string.startup_status_building_resources)

            run {
                val hp = HolderWrapper(
                        activity,
                        LogTag(IrHelper::class.java.simpleName))
                // The detected state goes to configure before HAS_IR is derived from that same
                // value.
                val irState = hp.detect()
                hp.configure(irState)
                // any state other than 1 counts as IR being available
                val hasIr = irState != 1
                App.settings.putBoolean("HAS_IR", hasIr)
            }

            run {
                val xdoc: Document = try {
                    val isrc = activity.assets.open("main/app_properties.xml")
                    DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(isrc)
                } catch (e: IOException) {
                    null
                } ?: throw Exception("No app_properties.xml file!")
                xdoc.documentElement.normalize()
                val nl = c_2.A(xdoc, "property")
                for (`is` in nl) {
                    val name = `is`.getAttribute("name")
                    // Only is_app_smart is recognised; other property names are skipped silently.
                    when (name) {
                        "is_app_smart" -> {
                            val value = c_2.C(`is`)
                            // Only the exact text "true" stores true, so "True" or " true" store
                            // false.
                            App.settings.putBoolean("is_app_smart", value == "true")
                        }
                    }
                }
            }
            activity.showStatus(R.string.startup_status_configuring_states)

            DialogFactory.log(TimeSpan::class.java, "setting startup states")
            val allowedStates: MutableList<InputType> = ArrayList()
            // Reads back the HAS_IR value stored earlier in this run.
            val hasIr = a0_2.A(App.settings, "HAS_IR")
            // The list always holds exactly one of IR or INPUT, plus SMART when the app is smart.
            if (hasIr) allowedStates.add(InputType.IR)
            else allowedStates.add(InputType.INPUT)

            val isAppSmart = a0_2.A(App.settings, "is_app_smart")
            if (isAppSmart) allowedStates.add(InputType.SMART)

            // The saved name is matched against enum names; a null or unknown name leaves
            // lastState null.
            val lastStateSerialName = App.settings.getString("curr_session_state_name", null)
            var lastState: InputType? = null
            for (iType in InputType.values()) {
                if (iType.name == lastStateSerialName) {
                    lastState = iType
                    break
                }
            }

            // A saved state is reused only while still allowed, e.g. a saved SMART on a non-smart
            // app falls through to the defaults.
            if (lastState != null && allowedStates.contains(lastState)) {
                TimeSpan.setStartupState(lastState)
            } else {
                // IR wins whenever present; otherwise SMART if allowed, else INPUT. For example,
                // no IR on a smart app gives allowedStates [INPUT, SMART], so SMART is chosen.
                val containsIr = allowedStates.contains(InputType.IR)
                val containsSmart = allowedStates.contains(InputType.SMART)

                if (containsSmart) {
                    if (containsIr) TimeSpan.setStartupState(InputType.IR)
                    else TimeSpan.setStartupState(InputType.SMART)
                } else {
                    if (containsIr) TimeSpan.setStartupState(InputType.IR)
                    else {
                        TimeSpan.setStartupState(InputType.INPUT)
                        DialogFactory.log(TimeSpan::class.java, "done set startup states")
                    }
                }
            }
            activity.showStatus(R.string.startup_identifying_purchases)

            println("err Identifying purchases")
            // Runs on the IO dispatcher, before any navigation happens.
            DialogFactory.purchases().checkNoAdsPurchase(
                    activity, activity.getString(R.string.no_ads_product_id), true)

            println("err navigating!")
            println("err sanity checker if last exists!")
            // Every path that cannot restore the last remote invokes this with false.
            var onDone = ActionDispatcher(activity, 22)
            val lastRemote: ImageSource? = checkLastRemote()
            if (lastRemote == null) {
                onDone.invoke(false)
            } else {
                val dirs = AppHelpers.listAssetFiles(activity, "remotes/dirs", true)
                if (dirs != null) {
                    // every matching folder must hold both config files before the remote is loaded
                    for (d in dirs) {
                        // Matching is by prefix, so a remote named "tv" also checks a folder named
                        // "tv2"; an unreadable listing counts as a failure.
                        if (d.name.startsWith(lastRemote.name)) {
                            val configFiles = AppHelpers.listAssetFiles(activity, d.path, false) ?: run {
                                onDone.invoke(false)
                                return@withContext
                            }
                            if (configFiles.any { it.name == "connected_devices.json"}
                                    && configFiles.any { it.name == "properties.json"}) {
                                continue
                            }
                            onDone.invoke(false)
                            return@withContext
                        }
                    }
                    // Reached when every matching folder passes, including when none match. The
                    // layout is read on IO and loading is posted to Main without waiting, so
                    // launch can return before ConfigLoader.load runs.
                    val layout = ConfigReader.read(activity, lastRemote)
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        ConfigLoader.load(lastRemote, layout, onDone, activity)
                    }
                } else {
                    onDone.invoke(false)
                }
            }
        }
    }

    /**
     * Returns null unless both the name and category were saved and the category equals the key of
     * some RemoteCategory entry.
     */
    private fun checkLastRemote(): ImageSource? {
        val lastUsedWebRemoteName = App.settings.getString("last_used_remote_name", null)
                ?: return null
        val lastUsedWebRemoteCat = App.settings.getString("last_used_remote_category", null)
                ?: return null

        val lastUsedCat = RemoteCategory.entries.firstOrNull { it.key == lastUsedWebRemoteCat }
                ?: return null
        return ImageSource(lastUsedWebRemoteName, lastUsedCat)
    }
}
