/*
 * Keeps a live list of items that starts empty and can be emptied from the main thread or from
 * another thread.
 */
package app.text;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ListHolder {

	public static ListHolder INSTANCE;

	public ListHolder() {
		EmptyList emptyList = EmptyList.INSTANCE;
		items = new MutableLiveData<>(emptyList);
	}

	public final MutableLiveData items;
	public final void clearItems(boolean z) {
		List list = (List) items.getValue();
		// If no list is held, nothing is published.
		if (list == null) {
			return;
		}
		ArrayList mutableList = CollectionsKt.toMutableList((Collection) list);
		mutableList.clear();
		// true publishes at once with setValue, which must be called on the main thread; false
		// uses postValue, which any thread may call and which delivers later on the main thread.
		if (z) {
			items.setValue(mutableList);
		} else {
			items.postValue(mutableList);
		}
	}
}
