/*
 * Collapsible panel holding a grid of strip items, inflated from strip_bank_view. Attaching it
 * under a ConstraintLayout posts the open animation. populate adds it to a container and, once
 * that container is measured, passes the computed span count with the items to the grid setup.
 * maximize runs a transition whose completion removes the panel and leaves edit mode, and
 * detaching calls onClose. A scroll listener keeps currRVYScroll as the running sum of vertical
 * scroll.
 */
package app.strip.bank;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.bindings.SwitchItemBinding;
import app.cast2.CastLambda;
import app.clicks.TouchHandler;
import app.strip.adapter.ItemCategory;

import com.bravovik.remoteforrca.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.Checks;

public final class StripBankView extends ConstraintLayout implements TopStripCallbacks {

    public static final int INITIAL_VALUE;

    /**
     * Handler on the main looper, so anything posted through it runs on the UI thread.
     */
    @NotNull
    public final Handler itemClickHandler = new Handler(Looper.getMainLooper());
    /**
     * The close step casts this to StripAdapter; when it is null, that cleanup is skipped.
     */
    @Nullable
    public StripCallback callback;
    @Nullable
    public CollectionDelegate collectionDelegate;
    /**
     * Sum of every dy seen by scrollListener; runWithoutScrollListener scrolls by it.
     */
    public int currRVYScroll;
    @NotNull
    public HashMap<String, ItemCategory> idToGroupMap = new HashMap();
    /**
     * Passed on by the close step when the panel is torn down.
     */
    public int selectedIndex;
    @NotNull
    public final SwitchItemBinding binding;
    /**
     * Set from outside; getListAdapter throws while it is still unset.
     */
    public SectionAdapter listAdapter;
    /**
     * Completion handed to the open animation in mode 0 of StripAnimRunnable.
     */
    @Nullable
    public Runnable maximizeCompletion;
    @NotNull
    public final StripScrollListener scrollListener;
    /**
     * Invoked each time the panel is detached from a window, including when the close step removes
     * it.
     */
    @Nullable
    public Function0<Unit> onClose;

    static {
        INITIAL_VALUE = 0;
    }

    public StripBankView(Context context) {
        super(context);

        View view = inflate(getContext(), R.layout.strip_bank_view, this);

        // id tracks the last lookup, so the exception below names the missing view.
        int id = R.id.dragContainer;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (linearLayoutCompat != null) {
            id = R.id.itemsRV;

            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.subtitleTV;

                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    id = R.id.titleTV;

                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView2 != null) {
                        // The recycler becomes the binding's listView, which getRecycleView and
                        // runWithoutScrollListener cast back.
                        this.binding = new SwitchItemBinding(view, linearLayoutCompat, recyclerView, appCompatTextView, appCompatTextView2);
                        this.scrollListener = new StripScrollListener(this);

                        linearLayoutCompat.setOnTouchListener(new TouchHandler(this, 6));
                        recyclerView.addOnScrollListener(this.scrollListener);

                        return;
                    }
                }
            }
        }

        // A missing child view aborts construction with that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing unless the parent is a ConstraintLayout. The transition uses the parent's
     * measured height and 250L, then runs the teardown step.
     */
    public void maximize() {
        ViewParent parent = this.getParent();
        ConstraintLayout parentLayout;
        if (parent instanceof ConstraintLayout) {
            parentLayout = (ConstraintLayout)parent;
        } else {
            parentLayout = null;
        }

        if (parentLayout != null) {
            ConstraintLayout parentView = parentLayout;
            com.bumptech.glide.f_2.f(this, 3, 3, parentView, 3, parentView.getMeasuredHeight(), 250L, new StripAnimRunnable(parentView, this), 64);
        }

    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent viewParent = this.getParent();
        ConstraintLayout parentLayout;
        if (viewParent instanceof ConstraintLayout) {
            parentLayout = (ConstraintLayout)viewParent;
        } else {
            parentLayout = null;
        }

        // Posted rather than run now, so the parent's measured height is read after layout has had
        // a chance to run. Without a ConstraintLayout parent, no animation starts.
        if (parentLayout != null) {
            ConstraintLayout parent = parentLayout;
            (parent).post(new StripAnimRunnable(this, parent));
        }

    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onClose != null) onClose.invoke();
    }

    /** Joins the bank to container and fills its grid once the span count is measured. */
    public void populate(View container, HashMap items, Map savedItems) {
        // container must be a ViewGroup. The panel is added before measuring, so it is in place
        // when the span count arrives.
        ViewGroup parent = (ViewGroup) container;
        parent.addView(this);
        float spacing = getResources().getDimension(R.dimen.top_strip_spacing_between_items);
        // Posted so the container's measured width is known; StripMeasureRunnable turns that width
        // into a span count for the CastLambda.
        parent.post(new StripMeasureRunnable(parent, this, spacing, new CastLambda(this, items, savedItems, 4)));
    }

    /**
     * Group order follows the declaration order of ItemCategory, so reordering its constants
     * reorders the groups.
     */
    public int groupOrder(ItemCategory group) {
        return group.ordinal();
    }

    /**
     * clearOnScrollListeners removes every scroll listener on the recycler, so scrolling done by
     * the task is not added to currRVYScroll. The saved total is applied with scrollBy before the
     * listener returns, so restoring the scroll is not counted again.
     */
    public void runWithoutScrollListener( GroupItemTask task) {
        ((RecyclerView) this.binding.listView).clearOnScrollListeners();
        task.invoke();
        ((RecyclerView) this.binding.listView).scrollBy(0, this.currRVYScroll);
        ((RecyclerView) this.binding.listView).addOnScrollListener(this.scrollListener);
    }

    @Nullable
    public final StripCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable StripCallback callback) {
        this.callback = callback;
    }

    @Nullable
    public final CollectionDelegate getCollectionDelegate() {
        return this.collectionDelegate;
    }

    public final void setCollectionDelegate(@Nullable CollectionDelegate collectionDelegate) {
        this.collectionDelegate = collectionDelegate;
    }

    public final int getCurrRVYScroll() {
        return this.currRVYScroll;
    }

    public final void setCurrRVYScroll(int currRVYScroll) {
        this.currRVYScroll = currRVYScroll;
    }

    @NotNull
    public final HashMap<String, ItemCategory> getIdToGroupMap() {
        return this.idToGroupMap;
    }

    public final void setIdToGroupMap(@NotNull HashMap<String, ItemCategory> idToGroupMap) {
        Checks.checkParameterNotNull(idToGroupMap, "<set-?>");
        this.idToGroupMap = idToGroupMap;
    }

    @NotNull
    public final Handler getItemClickHandler() {
        return this.itemClickHandler;
    }

    /**
     * Throws through Checks while listAdapter is unset, rather than returning null.
     */
    @NotNull
    public final SectionAdapter getListAdapter() {
        SectionAdapter adapter = this.listAdapter;
        if (adapter == null) {
            Checks.throwUninitializedProperty("listAdapter");
            throw null;
        }

        return adapter;
    }

    public final void setListAdapter(@NotNull SectionAdapter listAdapter) {
        Checks.checkParameterNotNull(listAdapter, "<set-?>");
        this.listAdapter = listAdapter;
    }

    @Nullable
    public final Runnable getMaximizeCompletion() {
        return this.maximizeCompletion;
    }

    public final void setMaximizeCompletion(@Nullable Runnable maximizeCompletion) {
        this.maximizeCompletion = maximizeCompletion;
    }

    @NotNull
    public RecyclerView getRecycleView() {
        RecyclerView recyclerView = (RecyclerView) this.binding.listView;
        Checks.checkValueNotNull(recyclerView, "binding.itemsRV");
        return recyclerView;
    }
}
