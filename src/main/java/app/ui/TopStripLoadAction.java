/*
 * Coroutine lambda that connects a touch pad fragment's top strip to the fragment's tooltip
 * controller and restores the strip's saved item positions. invoke makes a fresh instance through
 * create and runs its body at once. invokeSuspend hides the bottom view and registers the
 * controller as the strip's callbacks. When the controller has an adapter, it rebuilds a
 * position-to-item map from the saved preferences and the bank item lists, then posts that map
 * with the item spacing to the strip's recycler view.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.FloatingListBinding;
import app.coroutines.BaseLambda;
import app.dialogs.ActionHandler;
import app.prefs.AppState;
import app.prefs.PrefsStore;
import app.topstrip.SpacingRunnable;
import app.topstrip.TopStripRef;

import checks.Checks;

import kotlin.jvm.functions.Function2;

import com.bravovik.remoteforrca.App;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.topstrip.top.TopStripView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strip.ListItem;
import app.strip.RecycleViewCallback;
import app.tooltips.StripAdapter;
import app.text.StringParsing;

public final class TopStripLoadAction extends BaseLambda implements Function2<Object, Object, Object> {
    public final TouchPadFragment presenter;
    public final FloatingListBinding binding;
    public final HashMap bankItems;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation is new; create ignores the scope argument and copies the fragment,
        // binding and bank map.
        TopStripLoadAction action = (TopStripLoadAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String prefsKey;
        com.bumptech.glide.c_2.I(obj);
        RecycleViewCallback callback = this.presenter.tooltipController;
        TopStripView stripView = (TopStripView) this.binding.listView;
        Checks.checkExpressionNotNull(stripView, "binding.topStripView");
        // Throws NullPointerException here if the fragment has no tooltip controller.
        callback.getClass();
        HashMap bankItems = this.bankItems;
        Checks.checkParameterNotNull(bankItems, "bankItems");
        StripAdapter adapter = callback.adapter;
        FloatingListBinding binding;
        View view;
        // The adapter is cast to the touch pad fragment, and the bottom view is hidden only when
        // both the adapter and its binding exist.
        if (adapter != null && (binding = ((TouchPadFragment) adapter).binding) != null) {
            view = (ConstraintLayout) binding.bottomView;
        } else {
            view = null;
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // The strip stores the controller as both kinds of callback, and getCallback below reads
        // that same controller back.
        callback.stripView = stripView;
        stripView.setRecycleViewCallback(callback);
        stripView.setCallback(callback);
        TopStripRef ref = stripView.getCallback();
        if (ref != null) {
            // Restoring needs an adapter; without one, nothing is read and no spacing runnable is
            // posted.
            if (((RecycleViewCallback) ref).adapter != null) {
                prefsKey = "touch_pad_top_strip_items";
            } else {
                prefsKey = null;
            }
            if (prefsKey != null) {
                AppState appState = App.settings;
                HashMap savedMap = ((PrefsStore) com.google.android.gms.common.api.internal.a_2.c()).getMap(prefsKey);
                HashMap result;
                // A missing saved map leaves the result empty, and that empty map is still handed
                // to the strip.
                if (savedMap == null) {
                    result = new HashMap();
                } else {
                    result = new HashMap();
                    // Saved entries map a position string to an item id, and each bank list is
                    // searched for the first item with that id. For example, an entry "2" to "vol"
                    // with a matching item puts that item under 2. A bank reached later with the
                    // same id overwrites the earlier match.
                    Iterator bankIterator = bankItems.values().iterator();
                    while (bankIterator.hasNext()) {
                        Iterable items = (ArrayList) bankIterator.next();
                        for (Map.Entry entry : (Set<Map.Entry>) savedMap.entrySet()) {
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();
                            Checks.checkExpressionNotNull(items, "items");
                            Iterator itemIterator = items.iterator();
                            Object found;
                            do {
                                if (!itemIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = itemIterator.next();
                            } while (!Checks.areEqual(((ListItem) found).id, value));
                            ListItem item = (ListItem) found;
                            // An entry is skipped when its key does not parse to an integer or its
                            // id matches nothing in this bank.
                            Integer index = StringParsing.parseIntOrNull(key);
                            if (item != null && index != null) {
                                result.put(index, item);
                            }
                        }
                    }
                }
                ActionHandler handler = new ActionHandler(7, stripView, result);
                // getDimension gives pixels, and posting to the recycler view delays applying the
                // spacing and the restored items until its queued work has run.
                float dimension = stripView.getResources().getDimension(R.dimen.top_strip_spacing_between_items);
                ((RecyclerView) stripView.binding.recyclerView).post(new SpacingRunnable(stripView, dimension, handler));
            }
        }
        return Unit.INSTANCE;
    }

    public TopStripLoadAction(TouchPadFragment touchPadFragment, FloatingListBinding floatingListBinding, HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.presenter = touchPadFragment;
        this.binding = floatingListBinding;
        this.bankItems = hashMap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopStripLoadAction(this.presenter, this.binding, this.bankItems, continuation);
    }
}
