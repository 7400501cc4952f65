/*
 * Holds a quiz question's text and picture as observable fields, and receives downloaded images as
 * a DownloadableImageConsumer. Each consumed image replaces the picture, stops the old animation
 * and starts the new one when they differ, and switches to CENTER scaling only for images whose
 * source is RESETOR.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.ImageSource

data class SingleGameQuestionViewModel(val id: Int,
                                       val question: ObservableField<String?> = ObservableMutableField(null),
                                       val scaleType: ObservableField<ImageView.ScaleType> = ObservableMutableField(ImageView.ScaleType.FIT_CENTER)) : DownloadableImageConsumer {
    val picture: ObservableField<Drawable?> = ObservableMutableField(null)
    val onZoomed: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    var pictureWithAnim: Boolean = false

    /**
     * Copies only the question text; picture, scale type, zoom handler and animation flag stay
     * unchanged, since images arrive separately through consumeImage.
     */
    fun changeTo(model: SingleGameQuestionViewModel) {
        question.value = model.question.value
    }

    override fun consumeImage(image: DownloadableImage) {
        // Stop the animation of the previous picture and start the new one
        if (picture.value !== image.drawable) {
            (picture.value as? Animatable)?.stop()
            (image.drawable as? Animatable)?.start()
        }
        // Assigned before picture so anything observing picture already sees the matching flag.
        pictureWithAnim = image.needAnim
        picture.value = image.drawable
        scaleType.value = if(image.source == ImageSource.RESETOR) ImageView.ScaleType.CENTER else ImageView.ScaleType.FIT_CENTER
    }
}
