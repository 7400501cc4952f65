/*
 * Holds mutable display data for one category picture, with bias defaulting to 0.5 and no
 * gradient.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

data class CategoryPictureViewModel(
        var id: Int = 0,
        var imageUrl: String? = null,
        var authorName: String? = null,
        var bias: Float = 0.5f,
        var descr: String? = null,
        var nameBackGradient: Drawable? = null
)
