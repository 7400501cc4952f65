/*
 * Backs one favorite tile through observable fields: a checked flag, a click callback and a
 * painting that shows a placeholder until the image loader hands over a downloaded drawable.
 * changeTo refreshes this instance in place from another.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.artquiz.R
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.ui.utils.drawable
import kotlin.Unit

data class FavoriteViewModel(
    val id: Int = 0,
    val isChecked: ObservableField<Boolean> = ObservableMutableField(false)
) : DownloadableImageConsumer {

    var paintingWithAnim: Boolean = false
    val painting: ObservableField<Drawable?> = ObservableMutableField(drawable(R.drawable.ic_favorite_placeholder))
    val onItemClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)

    override fun consumeImage(image: DownloadableImage) {
        // Set before painting, so observers reacting to the new drawable read the matching
        // animation flag.
        paintingWithAnim = image.needAnim
        painting.value = image.drawable
    }

    /**
     * Only observable values are copied; id and painting stay, so existing bindings just update.
     */
    fun changeTo(model: FavoriteViewModel) {
        this.isChecked.value = model.isChecked.value
        this.onItemClick.value = model.onItemClick.value
    }
}
