/*
 * Holds one painting: its title, two description texts, an image path and its author. The class is
 * serializable as a whole.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class PaintingModel (
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var generatedDescription: String? = null,
    var image: String? = null,
    var author: AuthorModel? = null
): Serializable {
    /**
     * Computed from image through AppUtils.addHost each time it is read.
     */
    val imageUrl get() = AppUtils.addHost(image)
}
