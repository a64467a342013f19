/*
 * Dispatches one shared function object to many unrelated callbacks, chosen by the integer kind,
 * with owner and payload cast to whatever type that branch expects. invoke(arg) handles most kinds
 * itself. Kinds 3, 4 and 7 go through onProgress, and 8 and 9 go through onResults. Kinds 16, 17
 * and every unlisted kind go through invoke(Throwable), and each of these helpers repeats the when
 * on kind. If kind does not match the runtime types of owner, payload or arg, the first cast fails
 * with ClassCastException.
 */
package app.dialogs

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.f_2.a0 as applyConstraints
import com.bumptech.glide.f_2.j as capitalizeWords
import com.bumptech.glide.f_2.Z as constrainTo
import kotlin.collections.listOf as listOfSingle
import lazyjava.resolveAnnotations
import com.google.firebase.storage.StorageReference
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.topstrip.top.TopStripView

import java.io.File

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coroutines.MutexImpl

import ext.fadeIn

import app.bindings.FloatingListBinding as StripLoadBinding
import app.bindings.BottomChoiceBinding as TracksDialogBinding

import classfinding.KotlinClassResult

import classheader.HeaderKind

import binaryclasses.KotlinClassFound

import declarations.SourceElement

import descriptors.EnumEntryClass
import descriptors.FunctionMember
import descriptors.SimpleFunction

import descriptorutil.DescriptorIds

import deserialized.DeserializedAnnotations
import deserialized.DeserializedClass

import enhancement.EnhancementState

import enumentries.EnumEntryIndex

import app.status.ProgressStatus as StatusEvent

import handlers.HandlerDispatcher

import javaload.FinderRequest

import javamodel.JavaClassModel

import javascope.ClassNotFound
import javascope.ClassRequest
import javascope.FoundClass
import javascope.JavaClassDescriptor
import javascope.JavaClassMemberScope
import javascope.JavaPackageScope
import javascope.ScopeValueLoader
import javascope.SyntheticClassFound

import lambdas.SwitchLambda as AnnotationsLoader

import lazyjava.LazyJavaContext

import lookupresults.LookupResult

import names.ClassId
import names.SimpleName as Name

import proto.EnumEntryProto

import reflectjava.ReflectJavaClass
import reflectjava.ReflectJavaField

import reflectloading.ReflectKotlinClass
import reflectloading.ReflectKotlinClassFinder

import resolvercomponents.JavaResolverComponents

import resolverdefaults.DefaultResolverComponent

import app.dispatch.DispatchRunnable

import storage.LazyValue
import storage.LockingStorageManager
import storage.NotNullLazyValue

import stripitems.ListItem
import stripitems.PlaceholderItem

import app.ui.BankLoadAction
import app.ui.TopStripLoadAction
import app.ui.TouchPadFragment as TopStripScreen

import app.slideshow.music.SlideshowMusicTrack as Track

import trackpreview.TrackPreviewView

import app.progress.PlayerController as TracksController

import ui.Completion as TracksDialog

import app.slideshow.settings.SlideshowSettingsFragment as TracksFragment

import typeenhancement.IndexedQualifiers
import typeenhancement.JavaTypeQualifiers
import typeenhancement.TypeAndQualifiers

import types.TypeArgument as TypeProjection

import typesystem.TypeSystemContext

import app.connect.ConnectionViewModel as WakeUpViewModel

import overlay.OverlayView as AccentDialog

// Runs one of several callbacks, selected by kind, on the captured owner and payload.
class ActionHandler(val kind: Int, val owner: Any?, val payload: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Callback kinds return Unit, and lookup kinds return a collection, descriptor, qualifiers,
     * list or null. Kinds 0 to 17 have explicit branches except 5 and 6, which fall to the else
     * branch together with any larger kind.
     */
    public override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = owner as AccentDialog
                // The !! only asserts that the binding is present; its value is not read.
                dialog.binding!!
                ContextCompat.getColor(dialog.context, R.color.colorPurpleDmPurpleMed)
                // The colour is looked up, but this handler always ends by throwing.
                throw NullPointerException()
            }

            1 -> {
                // Throws NullPointerException when owner is null; otherwise it only reads
                // App.settings and returns Unit.
                owner!!
                App.settings
                return Unit
            }

            2 -> {
                // arg is a Result whose success value is a list of StorageReference; a failure
                // takes the else branch and shows an error status instead.
                val result = arg as Result<*>
                val controller = owner as TracksController
                val dialog = payload as TracksDialog
                val error = result.exceptionOrNull()
                if (error == null) {
                    val references = result.getOrNull() as List<StorageReference>
                    val fetched = ArrayList<Track>()
                    for (reference in references) {
                        // Only the path of each reference is used: for a path ending in
                        // "my_song.mp3" the base name is "my_song", the extension "mp3", and the
                        // title is capitalizeWords("my song").
                        val file = File(reference.path)
                        val baseName = file.nameWithoutExtension
                        val extension = file.extension
                        val title = capitalizeWords(baseName.replace("_", " "))
                        fetched.add(Track(title, file.name, extension))
                    }
                    val adapter = controller.adapter.adapter
                    // Fetched tracks are appended after the current items, then duplicates by
                    // displayName are removed keeping the first occurrence, so an existing track
                    // wins over a fetched one with the same title.
                    val merged = adapter.items + fetched
                    // Captured before the list is replaced, so the inserted range starts at the
                    // old end of the list.
                    val itemCount = adapter.itemCount
                    adapter.items = merged.distinctBy { (it as Track).displayName }.toMutableList() as ArrayList<Any>
                    // The inserted count is the growth after de-duplication: 5 existing items plus
                    // 3 fetched, one with a repeated title, gives 7 items and notifies 2 inserts
                    // starting at position 5.
                    adapter.notifyItemRangeInserted(itemCount, adapter.itemCount - itemCount)
                    val itemsRv = (dialog.binding as TracksDialogBinding).itemsRv
                    // The list view is faded in only after the adapter has been updated, and a
                    // normal-size status in the generic colour then reports the fetch.
                    itemsRv.fadeIn()
                    val text = dialog.context.getString(R.string.tracks_fetched)
                    dialog.showStatus(
                        R.dimen.external_volume_dialog_status_normal_size,
                        R.color.colorGenericStatus,
                        text,
                        false
                    )
                } else {
                    // A Throwable that is not an Exception is replaced by an Exception carrying
                    // the generic error text, and a null localized message also falls back to that
                    // text.
                    val exception = error as? Exception ?: Exception(dialog.context.getString(R.string.generic_error))
                    var message = dialog.context.getString(R.string.generic_error)
                    val localizedMessage = exception.localizedMessage
                    if (localizedMessage != null) {
                        message = localizedMessage
                    }
                    // Keep only the text after the first ": "
                    if (message.contains(":")) {
                        // indexOf(":") + 2 skips the colon and the one character after it, so
                        // "StorageException: Object not found" becomes "Object not found".
                        message = message.substring(message.indexOf(":") + 2)
                    }
                    // Errors use the error size and red colour, unlike the success status above.
                    dialog.showStatus(R.dimen.external_volume_dialog_status_error_size, R.color.red, message, false)
                }
                return Unit
            }

            3, 4, 7 -> {
                // arg must be numeric and is narrowed to Int; onProgress then selects its branch
                // by kind again.
                onProgress((arg as Number).toInt())
                return Unit
            }

            8, 9 -> {
                // arg must be a HashMap; onResults handles kind 8 itself and sends kind 9 to its
                // else branch.
                onResults(arg as HashMap<*, *>)
                return Unit
            }

            10 -> {
                // When arg equals the owner function's own name, only that function is returned.
                // Otherwise the payload scope's members with that name are combined with its
                // inherited members of that name.
                val accessorName = arg as Name
                val function: FunctionMember = owner as SimpleFunction
                return if (function.name == accessorName) {
                    listOfSingle(function) as Collection<*>
                } else {
                    val scope = payload as JavaClassMemberScope
                    val members = scope.membersNamed(accessorName)
                    members + scope.inheritedMembersNamed(accessorName)
                }
            }

            11 -> {
                val name = arg as Name
                val scope = owner as JavaClassMemberScope
                var result: Any? = null
                // A name that is not a nested class is looked up among the scope's enum fields,
                // and a name found in neither leaves result null.
                if (!(scope.nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val field = (scope.enumFieldsByName.invoke() as Map<*, *>)[name] as ReflectJavaField?
                    if (field != null) {
                        val context = payload as LazyJavaContext
                        val storage = context.storageManager()
                        // The entry's lazy value comes from a ScopeValueLoader with kind 2 over
                        // this scope. It is wrapped in a NotNullLazyValue bound to the context's
                        // storage manager, which must be a LockingStorageManager or the cast
                        // fails.
                        val loader = ScopeValueLoader(scope, 2)
                        val lockingStorage = storage as LockingStorageManager
                        val lazyValue = NotNullLazyValue(lockingStorage, loader)
                        // The entry descriptor takes annotations resolved from the field and a
                        // source element that the resolver components' factory makes for that
                        // field.
                        result = EnumEntryClass.create(
                            context.storageManager(),
                            scope.ownerDescriptor,
                            name,
                            lazyValue,
                            resolveAnnotations(context, field),
                            ((context.components as JavaResolverComponents).sourceElementFactory as DefaultResolverComponent)
                                .sourceElementFor(field)
                        )
                    }
                } else {
                    val context = payload as LazyJavaContext
                    val finder = (context.components as JavaResolverComponents).classFinder
                    val ownerDescriptor = scope.ownerDescriptor
                    // The owner descriptor must have a class id. The nested id is built from it
                    // and the requested name, and the search also passes the scope's Java class as
                    // the outer class.
                    val classId = DescriptorIds.classIdOf(ownerDescriptor)!!
                    val nestedClassId = classId.createNestedClassId(name)
                    val outerClass = scope.jClass
                    val found = finder.findClass(FinderRequest(nestedClassId, outerClass = outerClass))
                    // A missing nested class leaves result null; a found one becomes a
                    // JavaClassDescriptor owned by the scope's owner descriptor.
                    if (found != null) {
                        val descriptor = JavaClassDescriptor(context, ownerDescriptor, found, null)
                        (context.components as JavaResolverComponents).classesTracker as DefaultResolverComponent
                        result = descriptor
                    }
                }
                return result
            }

            12 -> {
                // Resolves a class request in a package scope, first as a Kotlin binary class and
                // then as a Java class in this package.
                val request = arg as ClassRequest
                val scope = owner as JavaPackageScope
                val packageName = scope.fragment.fqName
                val requestName = request.name
                val classId = ClassId(packageName, requestName)
                var jClass: JavaClassModel? = request.jClass
                // If the request already carries a Java class, the Kotlin finder searches by that
                // class's qualified name; otherwise it searches by the class id built from the
                // package and the request name.
                val kotlinClass: KotlinClassResult? = if (jClass != null) {
                    val kotlinFinder =
                        ((payload as LazyJavaContext).components as JavaResolverComponents).kotlinClassFinder as ReflectKotlinClassFinder
                    kotlinFinder.findByQualifiedName((jClass as ReflectJavaClass).fqName().asQualifiedName())
                } else {
                    (((payload as LazyJavaContext).components as JavaResolverComponents).kotlinClassFinder as ReflectKotlinClassFinder)
                        .findByClassId(classId)
                }
                val binaryClass = if (kotlinClass != null) (kotlinClass as? KotlinClassFound)?.binaryClass else null
                val binaryClassId = if (binaryClass != null) (binaryClass as ReflectKotlinClass).classId() else null
                var result: Any? = null
                // A binary class whose id is nested or local yields null. Only a top-level id, or
                // no binary class at all, continues to the lookup.
                if (binaryClassId == null || !binaryClassId.isNested() && !binaryClassId.isLocal) {
                    var lookup: LookupResult = ClassNotFound
                    if (binaryClass != null) {
                        val kotlinBinary = binaryClass as ReflectKotlinClass
                        // Only a binary class with the CLASS header kind is deserialized from its
                        // class data. Any other kind marks the lookup as synthetic, which yields
                        // null without trying the Java search.
                        if (kotlinBinary.header.kind == HeaderKind.CLASS) {
                            val resolver = (scope.context.components as JavaResolverComponents).deserializedResolver
                            val classData = resolver.readClassData(binaryClass)
                            // Missing class data or a null deserialized descriptor leaves the
                            // lookup at ClassNotFound, which falls through to the Java search
                            // below.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer.deserializeClass(kotlinBinary.classId(), classData)
                            }
                            if (descriptor != null) {
                                lookup = FoundClass(descriptor)
                            }
                        } else {
                            lookup = SyntheticClassFound
                        }
                    }
                    if (lookup is FoundClass) {
                        result = lookup.descriptor
                    } else if (lookup !is SyntheticClassFound) {
                        if (lookup !is ClassNotFound) {
                            // The lookup holds only one of the three states assigned above, so
                            // with this code the throw is not reached.
                            throw NoWhenBranchMatchedException()
                        }
                        // The Java finder is asked by class id only when the request carried no
                        // Java class.
                        if (jClass == null) {
                            jClass = ((payload as LazyJavaContext).components as JavaResolverComponents).classFinder
                                .findClass(FinderRequest(classId))
                        }
                        val fqName = if (jClass != null) (jClass as ReflectJavaClass).fqName() else null
                        // The Java class is accepted only if its qualified name is not root and
                        // its parent equals this package's name. For example, a.b.C in package a.b
                        // is accepted, but a.b.C.D, whose parent is a.b.C, is rejected.
                        if (fqName != null && !fqName.isRoot()) {
                            val parent = fqName.parent()
                            val fragment = scope.fragment
                            if (parent == fragment.fqName) {
                                val context = payload as LazyJavaContext
                                val descriptor = JavaClassDescriptor(context, fragment, jClass, null)
                                (context.components as JavaResolverComponents).classesTracker as DefaultResolverComponent
                                result = descriptor
                            }
                        }
                    }
                }
                return result
            }

            13 -> {
                // Lookup order for the index: the owner's indexed map entry if present, then the
                // default array entry if the index is within 0..size-1, otherwise NONE. A null
                // owner or map goes straight to the defaults. With two defaults and no map entry,
                // index 5 returns NONE.
                val index = (arg as Number).toInt()
                val indexed = owner as IndexedQualifiers?
                if (indexed != null) {
                    val map = indexed.map
                    if (map != null) {
                        val qualifiers = map[index] as JavaTypeQualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = payload as Array<JavaTypeQualifiers>
                if (index >= 0 && index <= defaults.size - 1) {
                    return defaults[index]
                }
                return JavaTypeQualifiers.NONE
            }

            14 -> {
                val item = arg as TypeAndQualifiers
                val state = owner as EnhancementState
                val type = item.type
                // In flexible-only mode, a type that is flexible and has a lower bound returns
                // null instead of an argument list.
                if (state.flexibleOnly) {
                    val lowerBound = if (type != null) {
                        val system = payload as TypeSystemContext
                        val flexible = system.asFlexibleType(type)
                        if (flexible != null) system.lowerBound(flexible) else null
                    } else {
                        null
                    }
                    if (lowerBound != null) {
                        return null
                    }
                }
                var result: Any? = null
                if (type != null) {
                    val system = payload as TypeSystemContext
                    val constructor = system.typeConstructor(type)
                    if (constructor != null) {
                        val parameters = system.parameters(constructor)
                        if (parameters != null) {
                            // Pairs type parameters with the type's arguments by position, and zip
                            // stops at the shorter list. A star projection keeps the parent's
                            // qualifiers with a null type, while any other argument gets
                            // qualifiers extracted from the parent's qualifiers and that argument
                            // type's annotations.
                            result = parameters.zip(system.arguments(type) as Iterable<TypeProjection>) { parameter, projection ->
                                val qualifiers = item.qualifiers
                                if (system.isStarProjection(projection)) {
                                    TypeAndQualifiers(null, qualifiers, parameter)
                                } else {
                                    val argumentType = system.typeOf(projection)
                                    val resolver =
                                        ((state.context as LazyJavaContext).components as JavaResolverComponents).typeQualifierResolver
                                    TypeAndQualifiers(
                                        argumentType,
                                        resolver.extractQualifiers(qualifiers, argumentType.annotations),
                                        parameter
                                    )
                                }
                            }
                        }
                    }
                }
                // Null when the type, its constructor or its parameters are missing.
                return result
            }

            15 -> {
                val name = arg as Name
                val entries = owner as EnumEntryIndex
                // Only names present in entriesByName produce a descriptor; any other name returns
                // null.
                val proto = (entries.entriesByName as Map<*, *>)[name] as EnumEntryProto?
                var result: Any? = null
                if (proto != null) {
                    val enumClass = payload as DeserializedClass
                    // The entry uses the owner's enumMemberNames as its lazy value and no source
                    // element. Its annotations come from a DeserializedAnnotations built on an
                    // AnnotationsLoader of kind 18 with this class and proto.
                    result = EnumEntryClass.create(
                        enumClass.classContext.storageManager(),
                        enumClass,
                        name,
                        entries.enumMemberNames as LazyValue,
                        DeserializedAnnotations(
                            enumClass.classContext.storageManager(),
                            AnnotationsLoader(18, enumClass, proto)
                        ),
                        SourceElement.NONE
                    )
                }
                return result
            }

            16, 17 -> {
                // Both kinds expect arg to be a Throwable and return Unit; invoke(Throwable)
                // chooses the action by kind.
                invoke(arg as Throwable)
                return Unit
            }

            else -> {
                // Unlisted kinds, including 5 and 6, reach the mutex unlock in the else branch of
                // invoke(Throwable).
                invoke(arg as Throwable)
                return Unit
            }
        }
    }

    /**
     * Kind 16 removes the pending payload Runnable from the dispatcher's handler. Kind 17 unlocks
     * the owner mutex for the waiter's owner, and every other kind unlocks it with payload as the
     * lock owner.
     */
    fun invoke(error: Throwable) {
        when (kind) {
            16 -> {
                val workListener = owner as HandlerDispatcher
                workListener.handler.removeCallbacks(payload as Runnable)
            }
            17 -> {
                val self = owner as MutexImpl
                val pass = payload as MutexImpl.LockWaiter
                // The unlock passes the waiter's owner, not the waiter itself.
                self.unlock(pass.owner)
            }
            else -> {
                val self = owner as MutexImpl
                self.unlock(payload)
            }
        }
    }

    /**
     * Depending on kind, the Int is the preview's total seconds, the countdown number in the
     * wake-up message, or the number of strip slots.
     */
    fun onProgress(seconds: Int) {
        when (kind) {
            3 -> {
                val display = owner as TracksController
                val slot = payload as Track
                val view: TrackPreviewView
                // Reuses the current preview view when there is one; otherwise a new one is
                // created in the host fragment's root layout. If the host or its binding root is
                // missing, finishUpdate is still called before returning.
                if (display.currentPreview() != null) {
                    view = display.currentPreview()!!
                } else {
                    val core = display.host
                    if (core == null) {
                        display.finishUpdate()
                        return
                    }
                    val screenBinding = (core as TracksFragment).binding
                    val layout = screenBinding?.root
                    if (layout == null) {
                        display.finishUpdate()
                        return
                    }
                    // A new preview starts fully transparent. It is added to the root, constrained
                    // using the bottom-margin dimension and faded in, and a DispatchRunnable of
                    // kind 10 holding the controller and view is posted to the view's queue.
                    view = TrackPreviewView(layout.context)
                    view.setCallback(display)
                    view.alpha = 0.0f
                    layout.addView(view)
                    val margin = view.resources.getDimensionPixelSize(R.dimen.track_preview_bottom_margin)
                    constrainTo(view, 4, view.parent as View, 4, margin)
                    constrainTo(view, 6, view.parent as View, 6, 0)
                    applyConstraints(view)
                    view.fadeIn()
                    view.post(DispatchRunnable(10, display, view))
                }
                // A reused view that is fully transparent or gone is faded in again.
                if (view.alpha == 0.0f || view.visibility == View.GONE) {
                    view.fadeIn()
                }
                // Each call resets the preview with the new total, a restarted timer, the track's
                // title and progress 0, then calls finishUpdate.
                view.setTotalSeconds(seconds)
                view.restartTimer()
                view.binding.titleText.text = slot.displayName
                view.binding.progressBar.progress = 0
                display.finishUpdate()
            }
            4 -> {
                // For 5 seconds this builds the waking-up text followed by " (5)" and posts it
                // through the view model's status holder.
                val message = (payload as Context).getString(R.string.waking_up) + " (" + seconds + ")"
                val `interface` = owner as WakeUpViewModel
                val holder = `interface`.status
                holder.postValue(StatusEvent(message))
            }
            else -> {
                val component = owner as TopStripView
                // Fills slots in order 0..count-1: an index in the payload map adds that item, and
                // a missing index adds a PlaceholderItem. For example, keys {0, 2} with count 3
                // give item, placeholder, item.
                component.maxStripItems = seconds
                TopStripView.configureRecycleView(component, seconds)
                var index = 0
                while (index < seconds) {
                    val map = payload as HashMap<Int, ListItem>
                    if (map.containsKey(index)) {
                        val item = map[index] as ListItem
                        val listAdapter = component.listAdapter
                        listAdapter.items.add(item)
                        listAdapter.notifyItemChanged(listAdapter.items.size - 1)
                    } else {
                        val listAdapter = component.listAdapter
                        val filler = PlaceholderItem()
                        listAdapter.items.add(filler)
                        listAdapter.notifyItemChanged(listAdapter.items.size - 1)
                    }
                    index += 1
                }
                // The list is reset to transparent and faded in only after all slots are added.
                val listView = component.binding.itemsRV as RecyclerView
                listView.alpha = 0.0f
                listView.fadeIn()
            }
        }
    }

    /**
     * Both kinds launch a load action with the result map on the owner's lifecycle scope on the
     * main dispatcher. Kind 8 launches a BankLoadAction with the payload function, and other kinds
     * launch a TopStripLoadAction with the owner and the payload binding.
     */
    fun onResults(map: HashMap<*, *>) {
        when (kind) {
            8 -> {
                val dialog = owner as TopStripScreen
                val scope = dialog.lifecycleScope
                val vm = payload as Function1<*, *>
                scope.launch(Dispatchers.Main, block = BankLoadAction(vm, map, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                val activity = owner as TopStripScreen
                val scope = activity.lifecycleScope
                val vm = payload as StripLoadBinding
                scope.launch(Dispatchers.Main, block = TopStripLoadAction(activity, vm, map, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
