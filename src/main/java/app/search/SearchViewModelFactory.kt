/*
 * Supplies SearchViewModel instances that all receive one shared ListHolder, which is created on
 * first use and stored in ListHolder.INSTANCE.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.text.ListHolder

class SearchViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // The default implementation forwards to the single-argument create below.
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            // INSTANCE is checked and set while locked on ListHolder::class.
            val myListHolder: ListHolder = synchronized(ListHolder::class) {
                ListHolder.INSTANCE
                    ?: ListHolder().also { ListHolder.INSTANCE = it }
            }
            SearchViewModel(myListHolder) as T
        } else {
            // Any class that SearchViewModel cannot be assigned to is rejected here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
