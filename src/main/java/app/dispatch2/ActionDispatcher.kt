/*
 * Runs one of many small zero-argument actions, chosen by the integer kind, and each action casts
 * the single target to the type its case expects. invoke is the entry point. It sends kinds 0–3, 5
 * and 7–11 to runAction and returns Unit, sends 4 and 6 to createViewModelFactory, sends 20 and 22
 * to memberScope, sends 25 and 26 to argumentMap, and handles the rest inline. Any kind not listed
 * falls to the TypeArgument case. The target and kind are fixed at construction, so a mismatched
 * pair fails with a ClassCastException only when invoked.
 */
package app.dispatch2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import builtins.BuiltinsHolder
import builtins.BuiltinsSettings
import callbacks.PanelCallback
import classfiles.ClassFile
import com.bravovik.remoteforrca.connect.ConnectionActivity
import com.bravovik.remoteforrca.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforrca.startup.RootActivity
import playerweb.LegacyYouTubePlayerView
import constants.EnumConstant
import controllers.ControlPanel
import descriptors.LazyScopeProvider
import descriptors.ModuleHolder
import dialogs.DialogController
import fragments.BaseFragment
import holders.ConfigHolder
import hosts.ActivityHost
import identifiers.Identifier
import identifiers.QualifiedId
import javaannotations.ArgumentNames
import javaannotations.JavaRetentionDescriptor
import javaannotations.JavaTargetDescriptor
import javaannotations.TargetMapping
import javaargs.JavaArrayArgument
import javaargs.JavaEnumArgument
import javacomponents.JavaComponents
import javapackage.PackageScope
import javareflect.ReflectArrayArgument
import javareflect.ReflectEnumArgument
import model.DeferredScope
import model.RetentionKind
import names.CapabilityKeys
import names.KnownNames
import navigation.ScreenNavigator
import nullability.NullabilityStatus
import nullability.ReportLevel
import pages.PageFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError as PlayerErrorKind
import playerweb.PlayerTask
import properties.OptionValue
import reflection.ExtensionPropertyAccessor
import reflection.ExtensionPropertyImpl
import reflection.MemberPropertyAccessor
import reflection.MemberPropertyImpl
import reflection.ReflectDeclaration
import reflection.ReflectionNames
import reflection.StaticPropertyAccessor
import reflection.StaticPropertyImpl
import reflection.TypeImpl
import reflection.TypeParameterImpl
import remoteconfig.ConfigKeys
import remoteconfig.ConfigManager
import rendering.FrozenOptions
import rendering.OptionProperty
import rendering.RendererOptions
import scopeholders.ScopeHolder
import scopes.ClassScope
import screens.ScreenType
import types.TypeArgument
import util.Helpers
import viewmodels.ActivityViewModelFactory
import java.util.Arrays
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and implementing () -> Any? lets an instance be passed wherever a
 * no-argument Kotlin function is expected; target is untyped, so the caller must pair each kind
 * with a target of the matching type.
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 25 reads a retention descriptor and any other kind reads a target descriptor; both
     * branches return an empty map rather than null when the argument cannot be mapped.
     */
    fun argumentMap(): Map<*, *> {
        var map: Map<*, *>? = null
        return when (kind) {
            25 -> {
                val ownerDescriptor = (target as JavaRetentionDescriptor).argument
                val enumArgument = ownerDescriptor as? JavaEnumArgument
                val useSiteTarget = if (enumArgument != null) {
                    // The enum entry's name is looked up in TargetMapping.retentionByName; a name
                    // with no entry gives null, and the branch then returns an empty map.
                    TargetMapping.retentionByName[Identifier.of((enumArgument as ReflectEnumArgument).entry.name).asText()] as RetentionKind?
                } else null
                val annotationClassId = if (useSiteTarget != null) {
                    // The mapped retention is expressed as an enum constant of the top-level class
                    // KnownNames.retentionEnumName, whose entry name is the RetentionKind's own
                    // name.
                    EnumConstant(QualifiedId.topLevel(KnownNames.retentionEnumName), Identifier.of(useSiteTarget.name))
                } else null
                if (annotationClassId != null) {
                    map = mapOf(ArgumentNames.retentionArgumentName to annotationClassId)
                }
                map ?: emptyMap<Any?, Any?>()
            }
            else -> {
                val ownerDescriptor = (target as JavaTargetDescriptor).argument
                // An array argument has all its elements mapped together, and a single enum
                // argument is wrapped in a one-element list so the same mapper handles both; any
                // other argument gives no targets.
                val targets = if (ownerDescriptor is JavaArrayArgument) {
                    TargetMapping.mapTargetArguments((ownerDescriptor as ReflectArrayArgument).elements())
                } else if (ownerDescriptor is JavaEnumArgument) {
                    TargetMapping.mapTargetArguments(listOf(ownerDescriptor))
                } else null
                if (targets != null) {
                    map = mapOf(ArgumentNames.targetArgumentName to targets)
                }
                map ?: emptyMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 20 reads the scope from the ScopeHolder stored under CapabilityKeys.scopeHolderKey on
     * the module; any other kind, reached here for 22, calls the provider's factory with its
     * stored argument.
     */
    fun memberScope(): ClassScope = when (kind) {
        20 -> {
            val moduleHolder = target as ModuleHolder
            (moduleHolder.getCapability(CapabilityKeys.scopeHolderKey) as ScopeHolder).scope
        }
        else -> {
            val provider = target as LazyScopeProvider
            provider.factory.invoke(provider.argument) as ClassScope
        }
    }

    override fun invoke(): Any? = when (kind) {

        // These kinds run only for their side effects, so Unit is returned to meet the () -> Any?
        // contract.
        0, 1, 2, 3, 5, 7, 8, 9, 10, 11 -> {
            runAction()
            Unit
        }

        4, 6 -> createViewModelFactory()

        // Kinds 12 and 13 return an iterator over the target, taken as an array or as any
        // Iterable.
        12 -> (target as Array<*>).iterator()
        13 -> (target as Iterable<*>).iterator()

        14 -> {
            val declaration = target as ReflectDeclaration
            ReflectionNames.describe(declaration.descriptor())
        }

        15 -> StaticPropertyAccessor(target as StaticPropertyImpl)
        16 -> MemberPropertyAccessor(target as MemberPropertyImpl)
        17 -> ExtensionPropertyAccessor(target as ExtensionPropertyImpl)

        // Each upper bound becomes a TypeImpl with null as its second argument, and the bounds
        // keep their order.
        18 -> (target as TypeParameterImpl).descriptor.upperBounds.map { TypeImpl(it, null) }

        // For each entry this adds the value's hash XOR 127 times the key's hash. Addition makes
        // the result independent of iteration order, and an empty map gives 0. Example: key hash 2
        // and value hash 5 give 5 xor 254 = 251. A null value throws at the !!.
        19 -> {
            val map = target as Map<String, Any?>
            var hash = 0
            map.entries.forEach {
                hash += valueHashCode(it.value!!) xor (it.key.hashCode() * 127)
            }
            hash
        }

        20, 22 -> memberScope()

        // The stored initializer runs once. It is cleared only after a successful call, so a later
        // invoke on the same holder finds null and throws the AssertionError.
        21 -> {
            val impl = target as BuiltinsHolder
            val jf = impl.initializer
            if (jf == null) {
                throw AssertionError("JvmBuiltins instance has not been initialized properly")
            }
            val invoke = jf.invoke() as BuiltinsSettings
            impl.initializer = null
            invoke
        }

        23 -> {
            val deferred = target as DeferredScope
            deferred.resolver.resolve(deferred.key).unwrap()
        }

        // The global level comes first. Next comes "under-migration:" plus the migration level, if
        // there is one, and then one "@name:level" string per user-defined entry. For example,
        // global description A and one entry k with description B give [A, @k:B].
        24 -> {
            val status = target as NullabilityStatus
            buildList<String> {
                add(status.globalLevel.description)
                val migrationLevel = status.migrationLevel
                if (migrationLevel != null)
                    add("under-migration:" + migrationLevel.description)
                for ((k, v) in status.userDefinedLevels)
                    add("@" + k + ":" + (v as ReportLevel).description)
            }.toTypedArray()
        }

        25, 26 -> argumentMap()

        27 -> {
            val classDescriptor = target as PackageScope
            val classFiles = (classDescriptor.packageFragment.classFiles as Map<*, *>).values
            // A scope is requested for each class file of the package fragment; mapNotNull drops
            // files for which the factory returns null, and the rest pass through Helpers.compact
            // before becoming an array.
            val scopes = classFiles.mapNotNull {
                (classDescriptor.context.components as JavaComponents).scopeFactory.createScope(classDescriptor.packageFragment, it as ClassFile)
            }
            Helpers.compact(scopes).toTypedArray<ClassScope>()
        }

        28 -> {
            // copy
            val frozen = target as FrozenOptions
            val source = frozen.options
            val classPrototype = RendererOptions()
            // Each instance field whose current value is an OptionValue is copied into the fresh
            // RendererOptions, wrapped in a new OptionProperty owned by the copy; other fields
            // keep the new instance's defaults.
            val fields = RendererOptions::class.java.declaredFields

            for (field in fields) {
                // skip static fields
                if ((field.modifiers and 8) == 0) {
                    // Access is forced so that private fields can be read from the source and
                    // written into the copy.
                    field.isAccessible = true
                    // The safe cast skips fields whose value is null or not an OptionValue.
                    val frozenField = field[source] as? OptionValue
                    if (frozenField != null) {
                        field.name.removePrefix("is")
                        val owner = RendererOptions::class
                        val fieldName = field.name
                        var nm = field.name
                        if (nm.length > 0) {
                            nm = Character.toUpperCase(nm[0]) + nm.substring(1)
                        }
                        kotlin.jvm.internal.PropertyReference1Impl(owner, fieldName, "get$nm")
                        // Each option is rebuilt from its current value and bound to the new copy.
                        field[classPrototype] = OptionProperty((frozenField as OptionProperty).value, classPrototype)
                    }
                }
            }

            // All writes go to the copy. The two hidden-annotation names are added to its excluded
            // list, and it is locked before being wrapped, so the source FrozenOptions is left
            // untouched.
            classPrototype.setExcludedAnnotationNames(
                classPrototype.excludedAnnotationNames() + listOf(KnownNames.hiddenAnnotation, KnownNames.hiddenAnnotationContainer)
            )
            classPrototype.locked = true
            FrozenOptions(classPrototype)
        }

        else -> (target as TypeArgument).type
    }

    /**
     * Kind 4 builds the factory for a ConnectionActivity; any other kind, used for 6, builds it
     * for a SmartOnlineContainerActivity.
     */
    fun createViewModelFactory(): ViewModelProvider.Factory = when (kind) {
        4 -> {
            val activity = target as ConnectionActivity
            ActivityViewModelFactory(activity)
        }
        else -> ActivityViewModelFactory(target as SmartOnlineContainerActivity)
    }

    fun runAction() {
        when (kind) {
            0 -> {
                val pr = target as CallbackDrawable
                pr.state.callback = pr.callback
            }
            // The ad path runs only when the fragment's activity is an ActivityHost; a detached
            // fragment has a null activity and does nothing. A host that is not a BaseActivity
            // throws at the cast, and the static isDisplayed flag is cleared before showAd.
            1 -> {
                val frag: Fragment = target as BaseFragment
                val activity = frag.activity
                val host = activity as? ActivityHost
                if (host != null) {
                    val baseActivity = host as BaseActivity
                    BaseActivity.isDisplayed = false
                    baseActivity.showAd()
                }
            }
            2 -> (target as DialogController).dialog = null
            // The panel is dismissed first. If it still returns a control view, that view and a
            // PanelCallback of kind 3 for this panel are passed to f_2.I.
            3 -> {
                val panel = target as ControlPanel
                panel.dismiss()
                val controlView = panel.controlView()
                if (controlView != null) {
                    com.bumptech.glide.f_2.I(controlView, PanelCallback(panel, 3))
                }
            }
            5 -> (target as ScreenNavigator).onRemoteTabSelected(ScreenType.EXTERNAL_TV)
            7 -> {
                val page = target as PageFragment
                (Helpers.hostActivity(page) as BaseActivity).topBarView()?.update(false, page)
            }
            // A ConfigHolder instance is created and initialized on first use. Then every key in
            // ConfigKeys is checked: any empty value leads to verifyAndStart, otherwise the config
            // is fetched and runApp is called. With no keys, the loop finds nothing empty and
            // runApp is taken.
            8 -> {
                val rootActivity = target as RootActivity
                println("err: Starting...")
                if (ConfigHolder.instance == null) {
                    ConfigHolder.instance = ConfigManager()
                    ConfigManager.initialize()
                }
                val configManager = ConfigHolder.instance!!
                var essentialsFetched = true
                for (key in ConfigKeys.keys) {
                    val config = configManager.config
                    if (config.getValue(key as String).asString() == "") {
                        essentialsFetched = false
                        break
                    }
                }
                if (essentialsFetched) {
                    println("err: Essentials fetched! fetchubg,...")
                    if (ConfigHolder.instance == null) {
                        ConfigHolder.instance = ConfigManager()
                        ConfigManager.initialize()
                    }
                    val handler = ConfigHolder.instance!!
                    // fetchConfig is called with null, and runApp follows as soon as it returns.
                    handler.fetchConfig(null)

                    println("err: Fetched. Running!")
                    rootActivity.runApp()
                } else {
                    println("Verifying and start...")
                    rootActivity.verifyAndStart()
                }
            }
            9 -> {
                androidx.fragment.app.e_2.p(target)
                throw NullPointerException()
            }
            // When player.r is false, player.s is invoked as a function. Otherwise, a saved video
            // id with the HTML5 player error is restored at the saved position: through loadVideo
            // when ready and playImmediately are both set, or by posting a PlayerTask to the main
            // handler. Saved states that are not ready but have playImmediately set load nothing.
            10 -> {
                val player = target as LegacyYouTubePlayerView
                if (!player.r) {
                    (player.s as () -> Any?).invoke()
                } else {
                    val youTubePlayer = player.`getYouTubePlayer$core_release`()
                    val resumeState = player.d
                    val videoId = resumeState.videoId
                    if (videoId != null) {
                        val ready = resumeState.ready
                        val htmlPlayer = PlayerErrorKind.HTML_5_PLAYER
                        val handler = youTubePlayer.mainHandler
                        if (ready && resumeState.error == htmlPlayer) {
                            val position = resumeState.position
                            if (resumeState.playImmediately)
                                youTubePlayer.loadVideo(videoId, position)
                            else
                                handler.post(PlayerTask(youTubePlayer, videoId, position, 0))
                        } else if (!ready && resumeState.error == htmlPlayer) {
                            val position = resumeState.position
                            handler.post(PlayerTask(youTubePlayer, videoId, position, 0))
                        }
                    }
                    // The saved error is cleared on every path where player.r is true, so a
                    // recorded error triggers at most one restore.
                    resumeState.error = null
                }
            }
            else -> {
                // Any other kind treats the target as a View and invalidates it so that it is
                // redrawn.
                val view = target as View
                view.invalidate()
            }
        }
    }

    /**
     * Primitive and object arrays are hashed by content, so equal arrays give kind 19 the same
     * hash. Arrays.hashCode on Array<*> is shallow, so nested arrays still hash by identity. Any
     * other value uses its own hashCode.
     */
    private fun valueHashCode(value: Any): Int {
        if (value is BooleanArray) return Arrays.hashCode(value)
        if (value is CharArray) return Arrays.hashCode(value)
        if (value is ByteArray) return Arrays.hashCode(value)
        if (value is ShortArray) return Arrays.hashCode(value)
        if (value is IntArray) return Arrays.hashCode(value)
        if (value is FloatArray) return Arrays.hashCode(value)
        if (value is LongArray) return Arrays.hashCode(value)
        if (value is DoubleArray) return Arrays.hashCode(value)
        if (value is Array<*>) return Arrays.hashCode(value)
        return value.hashCode()
    }
}
