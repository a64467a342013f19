/*
 * Gathers unrelated helpers in one singleton: launching activities, adaptive banner ads, reading
 * picked documents and media from activity results, listing assets, Wake-on-LAN packets, JSON
 * color parsing and equivalence checks on declaration objects from the qe and rf packages. The
 * equivalence checks call one another: isEquivalentDeclaration hands callables to
 * areCallablesEqual, which uses areEquivalent, which calls isEquivalentDeclaration again on the
 * containing declarations. Each of those rounds moves one level outward. sendWakeOnLan runs
 * parseMacAddress twice, once on the raw input and once on its normalized form. Many interface
 * members near the end are stubs that return empty, constant or self values.
 */
package app.utils

import ads.AdBannerListener as BannerAdListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.documentfile.provider.DocumentFile
import banner.BannerActivity
import ui.base.BaseActivity
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManagerFactory
import com.bravovik.remoteforrca.connect.ConnectionActivity
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforrca.startup.RootActivity
import types.model.y0_2
import app.remote.core.PhotoAsset as ImageFile
import app.remote.core.MediaAsset as MediaFile
import app.remote.core.DocumentAsset as PickedFile
import app.remote.core.VideoAsset as VideoFile
import app.utils.i0_2
import java.io.File
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import jd.s5_2
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import qe.t0_2
import qe.w0_2
import qe.x0_2
import shared.SharedInstance

object AppHelpers : i0_2, s5_2, n.h0, w0_2, z0.d_2, r5.i_2, gg.c_2, vd.h_2, s6.z_2, se.a_2, se.c_2, se.e_2 {
    @JvmField
    var instance: AppHelpers? = null

    @JvmField
    val FIXED_22 = i6.f_2(22)

    @JvmField
    val sharedCache = re.g_2()

    /**
     * Follows a chain of fake overrides until it reaches a declaration that is not one, then
     * returns that declaration's source. At each step g() must yield exactly one element; zero or
     * several make singleOrNull give null, and the method then returns null.
     */
    @JvmStatic
    fun unwrapFakeOverride(descriptor: qe.b_2): t0_2? {
        var current = descriptor
        while (current is qe.d_2 && current.getKind() == qe.c_2.FAKE_OVERRIDE) {
            current = current.g().singleOrNull() as qe.d_2? ?: return null
        }
        return current.getSource()
    }

    /**
     * owner is not read. The package name is mapped through pe.d_2.f; a null mapping returns null,
     * otherwise the mapped value's b() is resolved through builtIns.
     */
    @JvmStatic
    fun findBuiltInClassDescriptor(owner: AppHelpers, packageName: of.c_2, builtIns: ne.k_2): qe.g_2? {
        val a = pe.d_2.f(packageName)
        return if (a != null) builtIns.j(a.b()) else null
    }

    /**
     * Accepts a bare 12-character form or a separated form and returns the six two-digit groups.
     * Semicolons count as colons, so "aa;bb;cc;dd;ee;ff" works, and separators may be mixed, as in
     * "aa-bb:cc-dd:ee-ff". find() takes the first match anywhere in the text, and input with no
     * hex match throws IllegalArgumentException.
     */
    @JvmStatic
    fun parseMacAddress(s: String): Array<String> {
        val s2 = s.replace(";", ":")
        val r = StringBuilder()
        val p12 = Pattern.compile("([a-zA-Z0-9]){12}")
        val match = p12.matcher(s2)
        // Only a string of exactly 12 letters or digits gets colons inserted; letters outside a-f
        // still pass this test but then fail the hex match and throw.
        if (match.matches()) {
            for (i in 0 until s2.length) {
                // Inserts a colon before each even index from 2 on, so "AABBCCDDEEFF" becomes
                // "AA:BB:CC:DD:EE:FF".
                if (i > 1 && i % 2 == 0) {
                    r.append(":")
                }
                r.append(s2[i])
            }
        } else {
            r.append(s2)
        }
        val p = Pattern.compile("((([0-9a-fA-F]){2}[-:]){5}([0-9a-fA-F]){2})")
        val m = p.matcher(r.toString())
        if (m.find()) {
            val g = m.group()
            val parts = Regex("([:\\-])").split(g)
            // Drops trailing empty pieces the way Java's String.split does; a match never ends in
            // a separator, so six non-empty groups come back here.
            return if (parts.isEmpty()) emptyList<String>().toTypedArray() else {
                for (a in parts.size downTo 1) {
                    if (parts[a - 1].isNotEmpty()) {
                        return parts.take(a).toTypedArray()
                    }
                }
                emptyList<String>().toTypedArray()
            }
        } else {
            throw IllegalArgumentException("Invalid MAC address")
        }
    }

    /**
     * Compares two declarations by kind, and pairs of differing kinds fall back to plain equality.
     * qe.f0_2 pairs are compared only by the e field after a cast to te.i0_2. allowSameSource lets
     * two distinct declarations in one container match when both unwrap to the same source.
     * compareMemberFlags adds the z() check for qe.y_2 pairs.
     */
    fun isEquivalentDeclaration(a: qe.l_2, b: qe.l_2, allowSameSource: Boolean, compareMemberFlags: Boolean): Boolean {
        return if (a is qe.g_2 && b is qe.g_2) {
            a.c() == b.c()
        } else if (a is x0_2 && b is x0_2) {
            areCallablesEqual(a, b, allowSameSource, rf.d_2.a)
        } else if (a is qe.b_2 && b is qe.b_2) {
            // Identical objects skip every check below and count as equal.
            if (a != b) {
                if (a.getName() != b.getName()) {
                    return false
                }
                if (compareMemberFlags && a is qe.y_2 && b is qe.y_2 && a.z() != b.z()) {
                    return false
                }
                // A shared container is rejected unless allowSameSource is set and
                // unwrapFakeOverride gives the same result for both.
                if (a.f_4() == b.f_4() && (!allowSameSource || unwrapFakeOverride(a) != unwrapFakeOverride(b))) {
                    return false
                }
                if (rf.f_2.o(a) || rf.f_2.o(b)) {
                    return false
                }
                val aContainer = a.f_4()
                val bContainer = b.f_4()
                // Neither container may be qe.d_2, and the two containers must themselves be
                // equivalent, with member flags always compared at that level.
                if (!(aContainer !is qe.d_2 && bContainer !is qe.d_2 && isEquivalentDeclaration(aContainer, bContainer, allowSameSource, true))) {
                    return false
                }
                val decC = rf.c_2(a, b, allowSameSource)
                val m = rf.m_2(decC)
                // The rf.m_2 check must return 1 in both directions, so a match that holds only
                // one way is rejected.
                if (m.m(a, b, null, true).c() != 1 || m.m(b, a, null, true).c() != 1) {
                    return false
                }
            }
            return true
        } else if (a is qe.f0_2 && b is qe.f0_2) {
            (a as te.i0_2).e == (b as te.i0_2).e
        } else {
            a == b
        }
    }

    @JvmStatic
    fun launchActivity(activity: ConnectionActivity, activityClass: Class<*>, finishCurrent: Boolean) {
        val intent = Intent(activity, activityClass)
        // With finishCurrent, CLEAR_TOP plus SINGLE_TOP bring an existing instance of the target
        // in the task to the front instead of stacking a new one. The caller then finishes;
        // without the flag it stays on the back stack.
        if (finishCurrent) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        activity.startActivity(intent)
        if (finishCurrent) {
            activity.finish()
        }
    }

    @JvmStatic
    fun launchSmartContainer(src: ConnectionActivity) {
        // Always finishes the calling activity after the switch.
        launchActivity(src, SmartOnlineContainerActivity::class.java, true)
    }

    /**
     * The listener passed on is always null. When bit 4 is clear, bannerUnitId must be non-null or
     * !! throws. For example, flags 0x14 uses the fixed id and drops integer, while flags 0 uses
     * both arguments as given.
     */
    @JvmStatic
    fun createDefaultBannerAd(
        activity: BannerActivity,
        layout: FrameLayout,
        bannerUnitId: String?,
        integer: Int?,
        flags: Int
    ): AdView {
        // Bit 4 selects the default unit id, bit 0x10 drops the integer argument
        return createBannerAd(
            activity,
            layout,
            if ((flags and 4) != 0) "ca-app-pub-3940256099942544/6300978111" else bannerUnitId!!,
            null,
            if ((flags and 0x10) != 0) null else integer
        )
    }

    /**
     * Builds an anchored adaptive banner sized to the container width in density-independent
     * pixels and starts loading it. The load result arrives later through the listener, not
     * through the returned view.
     */
    @JvmStatic
    fun createBannerAd(
        activity: BaseActivity,
        layout: FrameLayout,
        bannerUnitId: String,
        listener: AdListener?,
        integer: Int?
    ): AdView {
        val adView = AdView(activity)
        adView.setAdUnitId(bannerUnitId)

        val adSize = if (Build.VERSION.SDK_INT >= 30) {
            val bounds = activity.windowManager.currentWindowMetrics.bounds
            var adWidthPixels = layout.measuredWidth.toFloat()
            // measuredWidth is 0 before the first layout pass, so the window width stands in.
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            // For example, 1080 px at density 2.75 gives 392.7, which toInt truncates to 392 dp.
            val adWidth = (adWidthPixels / activity.resources.displayMetrics.density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        } else {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            // This path reads width rather than measuredWidth and falls back to the display
            // metrics width while the layout still has no size.
            val widthPixels = layout.width.toFloat()
            val minWidthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            val adWidth = ((if (widthPixels == 0f) minWidthPixels else widthPixels) / density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }

        adView.setAdSize(adSize)
        val callback = AdRequest.Builder()
        val request = callback.build()

        // A mutable holder lets the listener read and change the flag after this method has
        // returned; it starts as true.
        val adLoaded = Ref.BooleanRef().apply {
            element = true
        }

        adView.setAdListener(BannerAdListener(listener, adLoaded, integer, layout, adView, adSize))
        adView.loadAd(request)
        return adView
    }

    /**
     * Builds JVM-style member keys under java/util/; ("List", "size()I") gives
     * {"java/util/List.size()I"}.
     */
    @JvmStatic
    fun javaUtilMembers(name: String, vararg strings: String): LinkedHashSet<String> {
        return buildSignatureSet("java/util/".plus(name), *strings)
    }

    /**
     * Works like javaUtilMembers, but under java/lang/.
     */
    @JvmStatic
    fun javaLangMembers(name: String, vararg strings: String): LinkedHashSet<String> {
        return buildSignatureSet("java/lang/".plus(name), *strings)
    }

    @JvmStatic
    fun createBuffer(size: Int): kd.t_2 {
        // Clamps the requested size to 4096..1048576, so 100 becomes 4096, 5000000 becomes 1048576
        // and 65536 stays.
        val min = min(1048576, max(4096, size))
        return kd.t_2(xg.e_2(), min)
    }

    @JvmStatic
    fun toReadOnlyCollection(g: qe.g_2): qe.g_2 {
        // The key derived from g must have an entry in pe.d_2.k; otherwise an
        // IllegalArgumentException names the class.
        val k = rf.f_2.g(g)
        val c = pe.d_2.k[k] as of.c_2? ?: throw IllegalArgumentException("Given class $g is not a read-only collection")
        return vf.d_2.e(g).j(c)
    }

    @JvmStatic
    fun buildSignatureSet(internalName: String, vararg signature: String): LinkedHashSet<String> {
        // LinkedHashSet keeps the order of the signatures and drops duplicates; no signatures give
        // an empty set.
        val set = LinkedHashSet<String>()
        for (s in signature) {
            set.add("$internalName.$s")
        }
        return set
    }

    /**
     * Lists entries directly under an asset folder, returning only folders or only files. The
     * paths are asset-relative and do not point at the device filesystem. IOException gives null,
     * and a null folder listing gives an empty list.
     */
    @JvmStatic
    fun listAssetFiles(activity: RootActivity, folder: String, directories: Boolean): ArrayList<File>? {
        val files = ArrayList<File>()
        try {
            val names = activity.assets.list(folder) ?: return files
            for (filename in names) {
                val path = "$folder/$filename"
                val children = activity.assets.list(path)
                // An entry counts as a folder only when listing it yields children, so an empty
                // folder lands among the files.
                val hasChildren: Boolean = (children != null && children.isNotEmpty())
                if (directories && hasChildren) {
                    files.add(File(path))
                } else if (!directories && !hasChildren) {
                    files.add(File(path))
                }
            }
        } catch (e: IOException) {
            return null
        }
        return files
    }

    /**
     * Turns a single-document picker result into a PickedFile. It returns null when the result is
     * not RESULT_OK, carries no URI, the query returns no cursor or the cursor has no row.
     */
    @JvmStatic
    fun buildFileFromResult(context: Context, result: ActivityResult): PickedFile? {
        if (result.resultCode != Activity.RESULT_OK) {
            return null
        }

        val uri = result.data?.data ?: return null

        val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return null
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

        if (!cursor.moveToFirst()) {
            cursor.close()
            return null
        }

        val name = cursor.getString(nameIndex)
        val size = cursor.getLong(sizeIndex)

        // The date is null only when fromSingleUri itself returns null.
        val dateModified = DocumentFile.fromSingleUri(context, uri)?.lastModified()?.let { Date(it) }
        cursor.close()
        val type = context.contentResolver.getType(uri) ?: "*/*"
        return PickedFile(uri.toString(), name, size, type, dateModified)
    }

    /**
     * Reads a multi-selection result into image and video assets. Only clipData is read, so a
     * result with a URI in data but no clipData returns null. Items that are neither image nor
     * video, or whose date-taken query finds no row, are skipped. When nothing is left, the method
     * returns null rather than an empty list.
     */
    @JvmStatic
    fun buildMediaFromResult(context: Context, result: ActivityResult): ArrayList<MediaFile>? {
        if (result.resultCode != Activity.RESULT_OK) {
            return null
        }

        val data = result.data ?: return null
        val clipData = data.clipData ?: return null
        val count = clipData.itemCount
        val mediaFiles = ArrayList<MediaFile>()

        for (i in 0 until count) {
            val uri = clipData.getItemAt(i).uri
            val contentResolver = context.contentResolver

            var name: String? = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst()) {
                    cursor.getString(nameIndex)
                } else {
                    null
                }
            }
            // A missing display name is replaced by a random UUID string, so each asset still has
            // a name.
            name = name ?: UUID.randomUUID().toString()

            val type = contentResolver.getType(uri)

            val mediaAsset = when {
                type != null && type.startsWith("image/") -> {
                    val imageTaken = contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATE_TAKEN), null, null, null)?.use { cursor ->
                        val dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                        if (cursor.moveToFirst()) {
                            cursor.getLong(dateIndex)
                        } else {
                            null
                        }
                    }
                    imageTaken?.let { ImageFile(uri.toString(), name ?: "", type, Date(it)) }
                }

                type != null && type.startsWith("video/") -> {
                    val videoTaken = contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATE_TAKEN), null, null, null)?.use { cursor ->
                        val dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN)
                        if (cursor.moveToFirst()) {
                            cursor.getLong(dateIndex)
                        } else {
                            null
                        }
                    }
                    videoTaken?.let {
                        // Duration is read as milliseconds text from the metadata. Missing
                        // metadata counts as "0", and any failure while reading it gives 0.
                        val duration = try {
                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(context, uri)
                            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0").toLong()
                        } catch (e: Exception) {
                            0L
                        }
                        VideoFile(uri.toString(), name ?: "", type, Date(it), duration)
                    }
                }

                else -> null
            }

            mediaAsset?.let { mediaFiles.add(it) }
        }
        return if (mediaFiles.isEmpty()) null else mediaFiles
    }

    /**
     * Wraps each parameter list as a JVM constructor descriptor, keeping order and count;
     * "Ljava/lang/String;" becomes "<init>(Ljava/lang/String;)V".
     */
    @JvmStatic
    fun toConstructorDescriptors(vararg strings: String): Array<String> {
        return Array(strings.size) {
            "<init>(${strings[it]})V"
        }
    }

    /**
     * Holds no state of its own and reads SharedInstance.lazyInstance.value on each call.
     */
    @JvmStatic
    fun getCachedInstance(): SharedInstance {
        return SharedInstance.lazyInstance.value
    }

    /**
     * Starts the review request asynchronously and returns at once. The manager, activity,
     * listener and 8 go to the g1.a_2 completion callback. The application context is used when
     * present, else the activity.
     */
    @JvmStatic
    fun requestInAppReview(activity: Activity, listener: ((Boolean) -> Unit)?) {
        val context = activity.applicationContext ?: activity
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(g1.a_2(manager, activity, listener, 8))
    }

    /**
     * This hands any pair with a qe.d_2 container to the supplied callback and recurses only when
     * neither container is qe.d_2. isEquivalentDeclaration instead rejects such containers
     * outright.
     */
    fun areEquivalent(a: qe.l_2, b: qe.l_2, equivalentCallables: (qe.l_2, qe.l_2) -> Boolean, allowSameSource: Boolean): Boolean {
        val l3 = a.f_4()
        val l2 = b.f_4()
        return if (l3 !is qe.d_2 && l2 !is qe.d_2) {
            isEquivalentDeclaration(l3, l2, allowSameSource, true)
        } else {
            equivalentCallables.invoke(l3, l2)
        }
    }

    /**
     * Distinct callables in the same container are never equal here. Otherwise their containers
     * must be equivalent and their b0() values must match.
     */
    fun areCallablesEqual(a: x0_2, b: x0_2, allowSameSource: Boolean, equivalentCallables: (qe.l_2, qe.l_2) -> Boolean): Boolean {
        if (a == b) {
            return true
        }
        if (a.f_4() == b.f_4()) {
            return false
        }
        if (areEquivalent(a, b, equivalentCallables, allowSameSource)) {
            return a.b0() == b.b0()
        }
        return false
    }

    /**
     * Sends a Wake-on-LAN magic packet to ip:udpPort and returns the MAC in colon-separated form.
     * Exceptions from parsing, address lookup or sending reach the caller.
     */
    suspend fun sendWakeOnLan(mac: String, ip: String, udpPort: Int): String {
        val macAddress = parseMacAddress(mac)
        val macBytes = ByteArray(6)
        val cis = StringBuffer()
        for (i in 0..5) {
            cis.append(macAddress[i])
        }
        val cisString = cis.toString()
        // Each flag is true when a case conversion changes the text, so both being true means the
        // groups mix upper- and lower-case letters. Only then is the MAC lowercased: "aA:bb:..."
        // becomes "aa:bb:...", while "AA:BB:..." keeps its case.
        val isLowerCase = cisString.lowercase(Locale.getDefault()) != cisString
        val isUpperCase = cisString.uppercase(Locale.getDefault()) != cisString
        val cisLowerCase = isLowerCase && isUpperCase
        val newMac = StringBuffer()
        for (i in 0..5) {
            newMac.append(if (cisLowerCase) macAddress[i].lowercase(Locale.getDefault()) else macAddress[i])
            if (i < 5) newMac.append(':')
        }
        // Reparsing the rebuilt colon form yields the six groups used both for the bytes and for
        // the returned text.
        val newMacAddress = parseMacAddress(newMac.toString())

        for (i in 0..5) {
            // Each group is read as base 16; "FF" gives 255, which toByte stores as -1.
            macBytes[i] = newMacAddress[i].toInt(16).toByte()
        }
        // Magic packet: six 0xFF bytes followed by the MAC address repeated 16 times
        val bytes = ByteArray(6 + 16 * macBytes.size)
        for (i in 0..5) {
            bytes[i] = 0xff.toByte()
        }
        // Starts at offset 6 and steps by 6 up to 96, so 16 copies of the MAC fill the 102-byte
        // packet after the six 0xFF bytes.
        for (i in 6 until bytes.size step macBytes.size) {
            System.arraycopy(macBytes, 0, bytes, i, macBytes.size)
        }
        val address = InetAddress.getByName(ip)
        val packet = DatagramPacket(bytes, bytes.size, address, udpPort)
        val socket = DatagramSocket()
        socket.broadcast = true
        socket.send(packet)
        // The packet goes out twice, 50 ms apart; delay suspends the coroutine rather than
        // blocking the thread.
        delay(50)
        socket.send(packet)
        socket.close()
        return "${newMacAddress[0]}:${newMacAddress[1]}:${newMacAddress[2]}:${newMacAddress[3]}:${newMacAddress[4]}:${newMacAddress[5]}"
    }

    /**
     * Scales wall-clock milliseconds to nanoseconds, so precision stays at milliseconds: 1500 ms
     * becomes 1500000000.
     */
    fun currentTimeNanos(): Long {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }

    suspend fun wakeAllDevices(): Boolean {
        return false
    }

    /**
     * These members make the object act as an empty element with no key or value and size 0, and
     * a, l, n, d and h return the same object.
     */
    override fun getKey(): Any? { return null }
    override fun getValue(): Any? { return null }
    override fun isEmpty(): Boolean { return true }
    override fun size(): Int { return 0 }
    override fun i(): Boolean { return false }
    override fun a(): r5.i_2 { return this }
    override fun l(): r5.i_2 { return this }
    override fun n(): r5.i_2 { return this }
    /**
     * Adding to this empty element gives a new r5.j_2 holding the key and value; the comparator is
     * not consulted.
     */
    override fun b(key: Any?, value: Any?, comparator: Comparator<*>?): r5.i_2 { return r5.j_2(key, value) }
    override fun d(key: Any?, comparator: Comparator<*>?): r5.i_2 { return this }
    override fun h(color: r5.h_2?, left: r5.k_2?, right: r5.k_2?): r5.i_2 { return this }

    /**
     * Each of these lookups returns an empty list for any descriptor, and j accepts every member.
     */
    override fun m(classDescriptor: dg.j_2): Collection<*> { return emptyList<Any>() }
    override fun e(classDescriptor: dg.j_2): Collection<*> { return emptyList<Any>() }
    override fun g(name: of.f_2, classDescriptor: dg.j_2): Collection<*> { return emptyList<Any>() }
    override fun c(classDescriptor: dg.j_2): Collection<*> { return emptyList<Any>() }
    override fun j(classDescriptor: dg.j_2, member: dg.s_2): Boolean { return true }

    /**
     * Reads a color given as three or four numbers, optionally wrapped in an array. Alpha defaults
     * to 1.0 when the fourth number is absent, and scale is not used.
     */
    @Throws(java.io.IOException::class)
    override fun k(reader: JsonReader, scale: Float): Any? {
        var nums: Boolean
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            nums = true
            reader.beginArray()
        } else {
            nums = false
        }
        var r = reader.nextDouble()
        var g = reader.nextDouble()
        var b = reader.nextDouble()
        var a = 1.0
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble()
        }
        if (nums == true) {
            reader.endArray()
        }
        // Channels count as 0..1 fractions only when red, green and blue are all at most 1.0. For
        // example, [1, 0.5, 0] becomes argb(255, 255, 127, 0), since 127.5 truncates. Alpha is
        // scaled only in this case, and only when it is at most 1.0.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0
            g *= 255.0
            b *= 255.0
            if (a <= 1.0) {
                a *= 255.0
            }
        }
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    /**
     * Uses plain equality between the two values.
     */
    override fun f(a: y0_2, b: y0_2): Boolean { return a == b }

    // Play Billing's shaded message class is version-bound and not public: nothing to read here.
    override fun apply(input: Any?): Any? { throw UnsupportedOperationException("Play Billing internal") }
}
