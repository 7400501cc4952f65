/*
 * Holds a dated featured entry that refers to a painting through paintingId, kept apart from its
 * own id.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.utils.AppUtils

data class PaintingOfDayModel (
    var id: Int = 0,
    var paintingId: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var date: Long = 0L,
    var author: AuthorModel? = null
) {
    /**
     * Derived from image on each access.
     */
    val imageUrl get() = AppUtils.addHost(image)
}
