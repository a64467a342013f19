/*
 * Bottom-sheet picker that lists remotes in a DiscreteScrollView and reports the chosen one to a
 * RemoteControlFragment. setupViews hides the list and hands the dialog to ButtonAction to build
 * the adapter and listeners. show then restores the last used remote from preferences, scrolls to
 * it and fades the list in. The dialog stores the adapter and scroll position for the RemotesHost
 * side. onRemoteChanged, openFormActivity and onMissingRemoteAcknowledged each end in dismiss, and
 * the callback is cast to RemoteControlFragment wherever it is used.
 */
package app.remote5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import anim.AnimUtils;

import app.bindings.RemoteListBinding;
import app.bindings.RemoteSelectBinding;
import app.color.ClickAlphaTouchListener;
import app.export.RecycleViewCallbackType;
import app.navigation.AdActivity;
import app.prefs.AppState;
import app.prefs.PrefsStore;
import app.remote2.RemoteControlFragment;
import app.remote2.ReloadRunnable;
import app.remotes.RemoteListAdapter;
import app.remotes.RemotesHost;
import app.sheet.BottomDialogView;
import app.text.ScrollDelegate;
import app.util.collect.Checks;

import buttons.ButtonAction;

import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.form.FormActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.Iterator;

import me.relex.circleindicator.CircleIndicator2;

import remotes.ImageSource;
import remotes.RemoteCategory;

import org.jetbrains.annotations.Nullable;

import ui.actions.ActionDispatcher;

public final class RemoteSelectDialog extends BottomDialogView implements RecycleViewCallbackType, RemotesHost {

    /**
     * Gives the close icon its alpha-on-touch feedback; the click itself goes to an
     * ActionDispatcher built with this dialog and selector 1.
     */
    public final ClickAlphaTouchListener touchListener;
    /**
     * Last value stored through setCurrRVPosition, kept here so host-side list code can read it
     * back.
     */
    public int currRVPosition;
    /**
     * Null until setRemoteSelectAdapter is called; while it is null, show skips restoring the
     * stored remote.
     */
    public RemoteListAdapter remoteAdapter;
    /**
     * Receiver of selections and navigation. While it is null, onRemoteChanged and
     * openFormActivity only dismiss, and getActivity and getHelpDialogParentView return null.
     */
    public RemoteSelectCallback callback;

    public RemoteSelectDialog(Context context) {
        super(context);
        this.touchListener = new ClickAlphaTouchListener(new ActionDispatcher(this, 1), 0.0f, 6);
    }

    @Override
    public final void adjustHeight() {
        // The base sizing runs first, so the height set below replaces whatever it chose.
        super.adjustHeight();
        ViewGroup.LayoutParams layoutParams = ((RemoteSelectBinding) this.getBinding()).root.getLayoutParams();
        // The height is 70% of the base size, truncated toward zero: a base size of 1000 gives
        // 700, and 1001 gives 700 as well.
        int baseSize = (int) (ScrollDelegate.getBaseSize() * 0.7d);
        layoutParams.height = baseSize;
        ((RemoteSelectBinding) this.getBinding()).root.setLayoutParams(layoutParams);
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = View.inflate(this.getContext(), R.layout.dialog_bottom_remote_select, this);
        // missingId always holds the child being checked, so the exception names the first
        // required view that is absent, in the order backgroundView2, closeIV,
        // remote_select_implementer.
        int missingId = R.id.backgroundView2;
        // backgroundView2 is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.backgroundView2) != null) {
            missingId = R.id.closeIV;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, R.id.closeIV);
            if (imageView != null) {
                missingId = R.id.remote_select_implementer;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.remote_select_implementer);
                if (findChildViewById != null) {
                    // The included remote-list layout gets its own binding, nested inside
                    // RemoteSelectBinding.
                    RemoteListBinding listBinding = RemoteListBinding.bind(findChildViewById);
                    return new RemoteSelectBinding((ConstraintLayout) view, imageView, listBinding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void show(Runnable onCompletion) {
        // Base show runs first; the restore and fade-in below follow it.
        super.show(onCompletion);
        AppState appState = App.settings;
        PrefsStore defaultPrefs = (PrefsStore) com.google.android.gms.common.api.internal.a_2.c();
        // Restoring the selection needs both stored keys, and the category must match a
        // RemoteCategory key. Otherwise nothing is scrolled.
        String lastUsedRemoteName = defaultPrefs.getString("last_used_remote_name", null);

        // Counts adapter items until a name matches. It becomes -1 when no item matches and stays
        // 0 when nothing is searched.
        int position = 0;
        ImageSource lastUsedRemoteNode = null;

        if (lastUsedRemoteName != null) {
            String lastUsedRemoteCategoryName = ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c())
                    .getString("last_used_remote_category", null);
            if (lastUsedRemoteCategoryName != null) {
                // Linear scan over the enum values; the first category whose key equals the stored
                // string is used.
                RemoteCategory[] remoteCategories = RemoteCategory.values();
                RemoteCategory val = null;
                int size = remoteCategories.length;

                for (int i = 0; i < size; i++) {
                    RemoteCategory category = remoteCategories[i];
                    if (Checks.areEqual(category.key, lastUsedRemoteCategoryName)) {
                        val = category;
                        break;
                    }
                }

                if (val != null) {
                    lastUsedRemoteNode = new ImageSource(lastUsedRemoteName, val);
                }
            }
        }

        if (lastUsedRemoteNode != null) {
            String remoteName = lastUsedRemoteNode.name;
            if (remoteName != null) {

                // Without an adapter there is nothing to match, and no scroll is made.
                RemoteListAdapter adapter = this.getRemoteSelectAdapter();

                if (adapter != null) {
                    Iterator iterator = adapter.items.iterator();

                    // Only names are compared; the category is ignored, so the first item with the
                    // same name wins.
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        ImageSource item = (ImageSource) iterator.next();
                        if (Checks.areEqual(item.name, remoteName)) {
                            break;
                        }
                        ++position;
                    }

                    if (position != -1) {
                        int adapterSize = this.getRemotesRV().getAdapter().getItemCount();
                        // 1073741823 is Integer.MAX_VALUE / 2
                        int scrollPosition = 1073741823;

                        // Position 0 goes straight to the middle value. Otherwise, with position 3
                        // and adapterSize 10, the result is (3 + 1073741823) % 10 = 6. A position
                        // at or beyond adapterSize, such as 12 with 10, gives 1073741823 - (10 -
                        // 12) = 1073741825.
                        if (position != 0) {
                            scrollPosition = position < adapterSize
                                    ? (position + 1073741823) % adapterSize
                                    : 1073741823 - (adapterSize - position);
                        }

                        // The view comes from the binding, so this check only matters if the
                        // getter returns null.
                        DiscreteScrollView dsv = this.getRemotesRV();
                        if (dsv != null) {
                            dsv.scrollToPosition(scrollPosition);
                        }
                    }
                }
            }
        }

        // The list hidden in setupViews is faded in whether or not a stored remote was scrolled to.
        DiscreteScrollView dsv2 = (DiscreteScrollView) ((RemoteSelectBinding) this.getBinding()).remoteSelectImplementer.remotesRV;
        Checks.checkNotNullExpressionValue(dsv2, "binding.remoteSelectImplementer.remotesRV");
        AnimUtils.fadeIn(dsv2, 0L, null, 15);
    }

    @Override
    public final void onRemoteChanged(ImageSource remoteNode) {
        RemoteSelectCallback callback = this.callback;
        if (callback != null) {
            RemoteControlFragment fragment = (RemoteControlFragment) callback;
            Checks.checkNotNullParameter(remoteNode, "remoteNode");
            String currentRemoteName = fragment.remoteName;
            // Runs when the fragment has no current remote or its name differs from the picked
            // one; picking the same remote skips the reload.
            if (currentRemoteName == null || !Checks.areEqual(currentRemoteName, remoteNode.name)) {
                RemoteListBinding binding = fragment.binding;
                if (binding != null) {
                    ConstraintLayout layout = (ConstraintLayout) binding.questionMark;
                    if (layout != null) {
                        // Fades the fragment's question-mark layout over 350 ms, then runs
                        // ReloadRunnable with selector 1 for that fragment. A missing binding or
                        // layout skips both.
                        AnimUtils.fadeView(0, 4, 350L, layout, new ReloadRunnable(fragment, 1));
                    }
                }
            }
        }
        this.dismiss();
    }

    @Override
    public final void onDataReady(ImageSource remoteNode, byte[] image) {
        // Loaded image bytes are handled by ButtonAction, with this dialog as host.
        ButtonAction.handleImageLoaded(this, remoteNode, image);
    }

    @Override
    @Nullable
    public AppCompatActivity getActivity() {
        AppCompatActivity activity;
        // The labelled block gives one exit for the fallback: a null callback, or a host activity
        // that is not an AppCompatActivity, yields null.
        found:
        {
            RemoteSelectCallback callback = this.callback;
            if (callback != null) {
                FragmentActivity fragmentActivity = ((RemoteControlFragment) callback).getActivity();
                if (fragmentActivity instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) fragmentActivity;
                    break found;
                }
            }

            activity = null;
        }

        return activity;
    }

    @Override
    @Nullable
    public ConstraintLayout getHelpDialogParentView() {
        ConstraintLayout parentLayout = null;
        RemoteSelectCallback callback = this.callback;

        if (callback != null) {
            // The host activity is cast to AdActivity unchecked, so whenever a callback is set,
            // its fragment must live in an AdActivity.
            AdActivity parentView = (AdActivity) AnimUtils.getHostActivity((RemoteControlFragment) callback);
            parentLayout = parentView.getRootLayout();
        }

        return parentLayout;
    }

    @Override
    public int getCurrRVPosition() {
        return this.currRVPosition;
    }

    @Override
    @Nullable
    public RemoteListAdapter getRemoteSelectAdapter() {
        return this.remoteAdapter;
    }

    @Override
    @Nullable
    public DiscreteScrollView getRemotesRV() {
        // Read from the binding on every call rather than cached.
        DiscreteScrollView discreteScrollView = (DiscreteScrollView) ((RemoteSelectBinding) this.getBinding()).remoteSelectImplementer.remotesRV;
        return discreteScrollView;
    }

    @Override
    @Nullable
    public LifecycleCoroutineScope getScope() {
        LifecycleCoroutineScope lifecycleCoroutineScope;
        // The scope follows the host activity's lifecycle; it is null whenever getActivity is
        // null, so callers must handle that.
        AppCompatActivity activity = this.getActivity();

        if (activity != null) {
            lifecycleCoroutineScope = LifecycleOwnerKt.getLifecycleScope(activity);
        } else {
            lifecycleCoroutineScope = null;
        }

        return lifecycleCoroutineScope;
    }

    @Override
    @Nullable
    public CircleIndicator2 getScrollIndicator() {
        CircleIndicator2 circleIndicator2 = (CircleIndicator2) ((RemoteSelectBinding) this.getBinding()).remoteSelectImplementer.scrollIndicator;
        return circleIndicator2;
    }

    @Override
    @Nullable
    public View getTVQuestionMark() {
        AppCompatTextView questionMarkView = (AppCompatTextView) ((RemoteSelectBinding) this.getBinding()).remoteSelectImplementer.tvQuestionMark;
        return questionMarkView;
    }

    @Override
    public final void openFormActivity() {
        // Starts FormActivity from the fragment's activity when both the callback and the activity
        // exist; the dialog dismisses either way.
        RemoteSelectCallback callback = this.callback;
        if (callback != null) {
            RemoteControlFragment fragment = (RemoteControlFragment) callback;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, FormActivity.class);
                activity.startActivity(intent);
            }
        }

        this.dismiss();
    }

    /** The user has read that their remote is not there yet: the picker closes. */
    @Override
    public final void onMissingRemoteAcknowledged() {
        this.dismiss();
    }

    @Override
    public final void setupViews() {
        ((RemoteSelectBinding) this.getBinding()).closeIV.setOnTouchListener(this.touchListener);
        DiscreteScrollView remotesRV = (DiscreteScrollView) ((RemoteSelectBinding) this.getBinding()).remoteSelectImplementer.remotesRV;
        Checks.checkNotNullExpressionValue(remotesRV, "binding.remoteSelectImplementer.remotesRV");
        // Hidden here so show can fade it in after the stored position has been applied.
        remotesRV.setVisibility(View.GONE);
        // The adapter is built before its listeners are attached, with this dialog passed as host
        // to both.
        ButtonAction.initRemoteList(this);
        ButtonAction.initListeners(this);
    }


    @Override
    public void setCurrRVPosition(int currRVPosition) {
        this.currRVPosition = currRVPosition;
    }

    @Override
    public void setRemoteSelectAdapter(@Nullable RemoteListAdapter remoteAdapter) {
        this.remoteAdapter = remoteAdapter;
    }

    public final @Nullable RemoteSelectCallback getCallback() {
        return this.callback;
    }

    /**
     * Passing null detaches the fragment: selections and the form action then only dismiss.
     */
    public final void setCallback(@Nullable RemoteSelectCallback callback) {
        this.callback = callback;
    }
}
