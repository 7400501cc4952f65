/*
 * Holds one notification: its texts, an optional image path, a timestamp, the entity it points to
 * and any coins awarded.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class NotificationModel (
    var id: Int = 0,
    var title: String? = null,
    var text: String? = null,
    var image: String? = null,
    var date: Long = 0,
    var entityType: PushType? = PushType.MAIN,
    var entityId: Int = 0,
    var data: String? = null,
    var coins: Int = 0
): Serializable {
    /**
     * Built from image through AppUtils.addHost on every read, never stored.
     */
    val imageUrl get() = AppUtils.addHost(image)

    companion object {
        const val EXTRA_POINTS_ID = -1
    }
}
