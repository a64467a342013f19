/*
 * Bundles many small unrelated callbacks into one function class, where the integer given at
 * construction picks which branch each invoke runs. Some branches cast the argument and read or
 * write app settings. Others render descriptors or signatures as text, or pass the argument
 * through a plain or safe cast. The companion holds one shared instance per branch value, so
 * callers reuse those instances instead of building new ones.
 */
package app.slideshow.settings

import app.config.RemoteSettingsBuilder
import app.prefs.PrefsStore as AppSettings
import classinfo.ClassDescriptors
import coroutines.ScopeElement
import coroutines.TaskElement
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import implementations.ValueParameterImpl
import java.lang.reflect.Method
import reflection.ReflectionRenderer
import reflection.SignatureMapper
import rendering.SignatureRenderer
import sequences.ItemSequence

/**
 * Values 0 through 23 each select one branch of invoke. Any other value falls through and returns
 * null. Branches that only act, such as printing or writing a setting, return Unit.
 */
class MultiActionLambda(val bitmap: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // A branch casts p with a hard cast, so passing an argument of the wrong type throws
        // ClassCastException.
        when (bitmap) {
            // Branches 0, 3 and 7 do nothing and return Unit.
            0 -> return Unit
            1 -> {
                println("Current doin' nothin'!")
                return Unit
            }
            // Sets the builder's fetch interval to 3600 seconds.
            2 -> {
                (p as RemoteSettingsBuilder).fetchIntervalSeconds = 3600L
                return Unit
            }
            3 -> return Unit
            4 -> {
                println("done!")
                return Unit
            }
            // Casts the result of a_2.c() to the prefs store and marks
            // ir_input_search_animation_seen as true.
            5 -> {
                (com.google.android.gms.common.api.internal.a_2.c() as AppSettings)
                    .putBoolean("ir_input_search_animation_seen", true)
                return Unit
            }
            6 -> {
                println("Current doin' nothin'!")
                return Unit
            }
            7 -> return Unit
            // Instead of returning, this branch aborts the caller with a RuntimeException.
            8 -> throw RuntimeException("App closed cause no signin!")
            // Branches 9, 10 and 15 return a class descriptor. Branch 9 uses the method's return
            // type, and branches 10 and 15 use the given class.
            9 -> return ClassDescriptors.descriptor((p as Method).returnType)
            10 -> return ClassDescriptors.descriptor(p as Class<*>)
            11 -> {
                val descriptor = p as FunctionDescriptor
                // The result is the rendered signature and the mapped JVM-style form joined by " |
                // ".
                return SignatureRenderer.standard.render(descriptor) + " | " +
                    SignatureMapper.mapFunction(descriptor).asString()
            }
            12 -> {
                val descriptor = p as PropertyDescriptor
                return SignatureRenderer.standard.render(descriptor) + " | " +
                    SignatureMapper.mapProperty(descriptor).asString()
            }
            // Branches 13 and 14 behave the same and render the parameter's type.
            13 -> return ReflectionRenderer.renderType((p as ValueParameterImpl).type)
            14 -> return ReflectionRenderer.renderType((p as ValueParameterImpl).type)
            15 -> return ClassDescriptors.descriptor(p as Class<*>)
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val entry = p as Map.Entry<String, Any>
                var k = entry.key
                var v = entry.value
                // Primitive and object arrays go through contentToString so their elements print.
                // For key "ids" with IntArray(1, 2) the result is "ids=[1, 2]", where plain
                // toString would give an identity string.
                var vs = when (v) {
                    is BooleanArray -> v.contentToString()
                    is CharArray -> v.contentToString()
                    is ByteArray -> v.contentToString()
                    is ShortArray -> v.contentToString()
                    is IntArray -> v.contentToString()
                    is FloatArray -> v.contentToString()
                    is LongArray -> v.contentToString()
                    is DoubleArray -> v.contentToString()
                    is Array<*> -> v.contentToString()
                    else -> v.toString()
                }
                return "$k=$vs"
            }
            // Returns a fresh iterator over the sequence, so each call starts from the first item.
            17 -> return (p as ItemSequence<*>).iterator()
            // Branches 18 and 23 return the argument unchanged.
            18 -> return p
            // Returns true only for a null argument and false for any other value.
            19 -> return p == null
            // Throws unless p is a non-null String.
            20 -> return p as String
            // Branches 21 and 22 use safe casts, so a mismatched or null argument yields null
            // rather than an exception.
            21 -> return p as? ScopeElement
            22 -> return p as? TaskElement
            23 -> return p
        }
        // Reached only when the bitmap matches no branch.
        return null
    }

    companion object {
        @JvmField val INSTANCE_0 = MultiActionLambda(0)
        @JvmField val INSTANCE_1 = MultiActionLambda(1)
        @JvmField val INSTANCE_2 = MultiActionLambda(2)
        @JvmField val INSTANCE_3 = MultiActionLambda(3)
        @JvmField val INSTANCE_4 = MultiActionLambda(4)
        @JvmField val INSTANCE_5 = MultiActionLambda(5)
        @JvmField val INSTANCE_6 = MultiActionLambda(6)
        @JvmField val INSTANCE_7 = MultiActionLambda(7)
        @JvmField val INSTANCE_8 = MultiActionLambda(8)
        @JvmField val INSTANCE_9 = MultiActionLambda(9)
        @JvmField val INSTANCE_10 = MultiActionLambda(10)
        @JvmField val INSTANCE_11 = MultiActionLambda(11)
        @JvmField val INSTANCE_12 = MultiActionLambda(12)
        @JvmField val INSTANCE_13 = MultiActionLambda(13)
        @JvmField val INSTANCE_14 = MultiActionLambda(14)
        @JvmField val INSTANCE_15 = MultiActionLambda(15)
        @JvmField val INSTANCE_16 = MultiActionLambda(16)
        @JvmField val INSTANCE_17 = MultiActionLambda(17)
        @JvmField val INSTANCE_18 = MultiActionLambda(18)
        @JvmField val INSTANCE_19 = MultiActionLambda(19)
        /**
         * Refers to the same object as INSTANCE_19, so it is a null test.
         */
        @JvmField val ANNOTATION_FILTER = INSTANCE_19
        @JvmField val INSTANCE_20 = MultiActionLambda(20)
        @JvmField val INSTANCE_21 = MultiActionLambda(21)
        @JvmField val INSTANCE_23 = MultiActionLambda(23)
    }
}
