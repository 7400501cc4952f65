/*
 * Holds the favorites list and the observable hooks a bound list view uses: an image range loader,
 * a callback for reaching the last item and a refresh callback.
 */
package com.briletec.artquiz.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf
import com.briletec.requests.http.imageloader.ImageRangeLoader
import kotlin.Unit

data class FavoritesViewModel(
    val items: ObservableMutableList<FavoriteViewModel> = observableMutableListOf()
) {

    val imageLoader: ObservableField<ImageRangeLoader?> = ObservableMutableField(null)
    /**
     * Null until a handler is assigned.
     */
    val onScrollToLastItem: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onRefresh: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
