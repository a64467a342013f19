/*
 * Sends a named pattern either as an IR command or as an input key sequence, depending on the
 * session state stored under curr_session_state_name. transmitPattern looks the pattern up in the
 * map from a_2.b() and parses its hexadecimal words. For an IR session it builds one IrSignal,
 * converts it to an IrCommand by adapter type, and hands it to the shared IrBlaster. For an INPUT
 * session it enqueues the parsed code, waits 380 ms and then releases the shared input sender.
 * Each path that returns normally calls the callback with null.
 */
package app.ir.transmit

import android.content.Context
import androidx.core.util.Pair
import binding.RemoteBinding
import buttonlist.ButtonProvider
import capabilities.Capability as ButtonType
import com.bumptech.glide.manager.v_2
import command.IrCommand
import common.CommonUtils
import common.Span as InputCode
import common.KeyBlock as InputCodeDescription
import keys.KeySegment as CodeGroup
import device.DeviceInfo
import emitter.IrEmitter
import errors.ErrorLogger
import ir.IrBlaster
import kotlinx.coroutines.delay
import pattern.IrSignal
import pattern.PatternAdapterType
import app.prefs.PrefsStore as PreferenceStore
import remote.BaseRemote
import remote.RemoteCommands
import w7.StateHelper as StateHolder
import screenlist.ScreenProvider
import app.remote.RemoteTab as ScreenType
import states.InputType as SessionType
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

/**
 * stateHolder and binding are both constructed with this instance while the transmitter itself is
 * being built.
 */
class IrTransmitter : BaseRemote(), ButtonProvider, ScreenProvider, RemoteCommands {

    @JvmField
    val stateHolder = StateHolder(this)

    @JvmField
    val binding = RemoteBinding(this)

    /**
     * A new list is built on each call, so callers can change it without affecting later calls.
     */
    override fun supportedButtons(): ArrayList<ButtonType> {
        val csList = arrayOf(ButtonType.POWER)
        return arrayListOf(*csList)
    }

    override fun supportedScreens(): ArrayList<ScreenType> {
        val msList = arrayOf(ScreenType.EXTERNAL_TV, ScreenType.REMOTE, ScreenType.TOUCH_PAD, ScreenType.MEDIA)
        return arrayListOf(*msList)
    }

    suspend fun transmitPattern(context: Context, pattern: String, callback: (Exception?) -> Unit) {
        // send pattern
        val patternCodes = com.google.android.gms.common.api.internal.a_2.b()

        // A missing map, missing entry or empty code ends the call with callback(null) and sends
        // nothing.
        val irCode = patternCodes?.get(pattern) as String?
        if (irCode == null || irCode.isEmpty()) {
            callback(null)
            return
        }

        val currSessionState = (com.google.android.gms.common.api.internal.a_2.c() as PreferenceStore).getString("curr_session_state_name", null)
        // The stored session name must be non-null and must match a SessionType constant, or !! or
        // valueOf throws before anything is sent.
        if (SessionType.valueOf(currSessionState!!) == SessionType.IR) {
            if (CommonUtils.irBlaster == null) {
                CommonUtils.irBlaster = IrBlaster(context)
            }
            val irTransmitter = CommonUtils.irBlaster!!
            val signals = ArrayList<IrSignal>()
            // Of the first four space-separated words, only the second is kept, as the frequency
            // code. The remaining words are converted from hex to decimal strings and become the
            // durations. Fewer than four words makes removeAt throw.
            val words = ArrayList(listOf(*irCode.split(" ").toTypedArray()))
            words.removeAt(0)
            val frequencyCode = words.removeAt(0).toInt(16)
            words.removeAt(0)
            words.removeAt(0)
            for (i in 0 until words.size) {
                words[i] = Integer.toString(words[i].toInt(16))
            }
            // carrier frequency derived from the second word of the code
            val frequency = (1000000 / (frequencyCode * 0.241246)).toInt()
            val durations = IntArray(words.size) { words[it].toInt() }
            val pair = Pair(frequency, durations)
            signals.add(IrSignal(pair.first!!, *pair.second!!))

            var adapterType = PatternAdapterType.ToIntervals
            // The HTC cycles adapter is chosen only when the blaster mode is not 1, the maker is
            // HTC and not Samsung, and the device is not excluded; otherwise intervals are used.
            if (irTransmitter.mode != 1 && !DeviceInfo.isManufacturer("SAMSUNG") && !DeviceInfo.isExcludedDevice() && DeviceInfo.isManufacturer("HTC")) {
                adapterType = PatternAdapterType.ToCyclesHtcPattern
            }
            irTransmitter.logger.log("ConverterType: $adapterType")

            val commands = Array(signals.size) { i ->
                val signal = signals[i]
                // The branch depends on the enum ordinal, so the order of the PatternAdapterType
                // constants decides each conversion. Ordinal 2 packs the frequency and converted
                // values into one string, e.g. 38028 with 9000 and 4500 gives "38028,9000,4500".
                when (adapterType.ordinal) {
                    0 -> IrCommand(signal.frequency, signal.convert(1))
                    1 -> IrCommand(signal.frequency, signal.convert(2))
                    2 -> {
                        val builder = StringBuilder()
                        builder.append(signal.frequency)
                        for (duration in signal.convert(1)) {
                            builder.append(',')
                            builder.append(duration)
                        }
                        IrCommand(signal.frequency, arrayOf<Any>(builder.toString()))
                    }
                    3 -> {
                        var intervals = signal.convert(1)
                        // an odd-length pattern gets a trailing 10 appended
                        if (intervals.size % 2 != 0) {
                            val padded = IntArray(intervals.size + 1)
                            System.arraycopy(intervals, 0, padded, 0, intervals.size)
                            padded[padded.size - 1] = 10
                            intervals = padded
                        }
                        IrCommand(signal.frequency, intervals)
                    }
                    else -> throw IllegalArgumentException("PatternAdapterType $adapterType not supported")
                }
            }

            // Only one signal is built, so commands has just index 0. The shared commandIndex is
            // read, advanced and reset to 0, and a stored value above 0 would make commands[index]
            // throw.
            val session = irTransmitter.session
            session.prepare()
            val index = irTransmitter.commandIndex
            val next = index + 1
            irTransmitter.commandIndex = next
            val command = commands[index]
            if (next >= commands.size) {
                irTransmitter.commandIndex = 0
            }
            // A transmit failure is logged through the session's error logger and not rethrown, so
            // the callback still gets null.
            try {
                (session.emitter as IrEmitter).transmit(command)
            } catch (e: Exception) {
                (session.errorLogger as ErrorLogger).logError("Cannot transmit data", e)
            }
            callback(null)
            return
        } else if (SessionType.valueOf((com.google.android.gms.common.api.internal.a_2.c() as PreferenceStore).getString("curr_session_state_name", null)!!) == SessionType.INPUT) {
            var result = intArrayOf()
            // Every word is parsed as hex; any parse error gives an empty array instead of an
            // exception.
            try {
                val words = Pattern.compile(" ").split(irCode)
                result = IntArray(words.size)
                for (i in words.indices) {
                    result[i] = Integer.parseInt(words[i], 16)
                }
            } catch (e: Exception) {
                result = IntArray(0)
            }
            val inputCodeDescription = InputCodeDescription(result)
            val inputSender = CommonUtils.getSharedInstance(context)
            val groups = inputCodeDescription.parts as Array<CodeGroup>
            // The code is enqueued only if either of the first two groups has codes, which
            // requires parts to hold at least two groups.
            if ((groups[0].codes as Array<InputCode>).isNotEmpty() || (groups[1].codes as Array<InputCode>).isNotEmpty()) {
                inputSender.enqueue(v_2(7, inputSender, inputCodeDescription))
            }
            // The 380 ms suspension happens even when nothing was enqueued.
            delay(380L)
        } else {
            throw RuntimeException("What is this state? For ants? ${SessionType.valueOf((com.google.android.gms.common.api.internal.a_2.c() as PreferenceStore).getString("curr_session_state_name", null)!!)}")
        }

        // Only the INPUT branch gets here, since the IR branch returns early and any other state
        // throws. The shared sender's listener is cleared and the sender released while holding
        // its lock.
        val inputSender = CommonUtils.getSharedInstance(null)
        synchronized(inputSender) {
            if (inputSender.listener != null) {
                inputSender.listener = null
            }
            inputSender.listener = null
            inputSender.release()
        }

        callback(null)
    }

    companion object {
        @JvmField
        var sessionCache: HashMap<*, *>? = null

        /**
         * Forwards unchanged to the given owner's transmitPattern, so static callers pass the
         * instance explicitly.
         */
        @JvmStatic
        suspend fun transmitPattern(owner: IrTransmitter, context: Context, pattern: String, callback: (Exception?) -> Unit) =
            owner.transmitPattern(context, pattern, callback)
    }
}
