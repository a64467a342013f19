/*
 * Runs as a two-argument coroutine lambda, taking a scope and a continuation. create binds a fresh
 * copy to a new continuation with the same view model and context, invoke runs that copy's body
 * with Unit, and the body fills viewModel.items only when it is still null. Later runs on the same
 * view model therefore return the same cached list object.
 */
package app.search;

import android.content.Context;

import app.coroutines.BaseLambda;

import callbacks.DragEventHandler;

import com.bravovik.remoteforrca.adapters.smart.SmartAdapter;

import checks.Checks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that lazily creates the view model's list of smart adapters and returns it.
 */
public final class SearchDevicesCoroutine extends BaseLambda implements DragEventHandler {

    public final Context context;
    public final SearchViewModel viewModel;

    public SearchDevicesCoroutine(SearchViewModel searchViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per continuation keeps each run's state separate while sharing the view
        // model.
        return new SearchDevicesCoroutine(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, so it must be one.
        return ((SearchDevicesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);

        SearchViewModel viewModel = this.viewModel;
        // Only the first run builds the list; the context is checked for null only on that run.
        if (viewModel.items == null) {
            Checks.checkParameterIsNotNull(this.context, "context");
            viewModel.items = SmartAdapter.all();
        }

        ArrayList arrayList = viewModel.items;
        Checks.checkNotNull(arrayList);
        return arrayList;
    }
}
