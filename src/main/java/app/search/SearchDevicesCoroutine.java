package app.search;

import android.content.Context;

import app.coroutines.BaseLambda;

import callbacks.DragEventHandler;

import checks.Checks;

import continuations.SuspendHandle;

import java.util.ArrayList;

import results.UnitValue;

import tasks.TaskScope;

/**
 * Coroutine body that lazily creates the view model's device list and returns it.
 */
public final class SearchDevicesCoroutine extends BaseLambda implements DragEventHandler {

    public final Context context;
    public final SearchViewModel viewModel;

    public SearchDevicesCoroutine(SearchViewModel searchViewModel, Context context, SuspendHandle continuation) {
        this.viewModel = searchViewModel;
        this.context = context;
        super(2, continuation);
    }

    @Override
    public final SuspendHandle create(Object obj, SuspendHandle continuation) {
        return new SearchDevicesCoroutine(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchDevicesCoroutine) create((TaskScope) obj, (SuspendHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Called first with the resume value before any work runs.
        com.bumptech.glide.c_2.I(obj);

        SearchViewModel viewModel = this.viewModel;
        // Creates the list only once; later runs return the same list, including anything added to
        // it.
        if (viewModel.items == null) {
            Checks.checkParameterIsNotNull(this.context, "context");
            viewModel.items = new ArrayList();
        }

        ArrayList arrayList = viewModel.items;
        Checks.checkNotNull(arrayList);
        return arrayList;
    }
}
