/*
 * Carries the summary of a puzzle level: integer x and y, three icon paths and a status that
 * defaults to NOT_AVAILABLE.
 */
package com.briletec.artquiz.model.puzzle

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class PuzzleLevelModel(
        var id: Int = 0,
        var name: String? = null,
        var level: Int = 0,
        var x: Int = 0,
        var y: Int = 0,
        var inactiveIcon: String? = null,
        var activeIcon: String? = null,
        var completedIcon: String? = null,
        var status: PuzzleLevelModelStatus? = PuzzleLevelModelStatus.NOT_AVAILABLE
) : Serializable {
    /**
     * Each URL getter runs its icon path through AppUtils.addHost anew on every read.
     */
    val inactiveIconUrl: String?
        get() = AppUtils.addHost(inactiveIcon)

    val activeIconUrl: String?
        get() = AppUtils.addHost(activeIcon)

    val completedIconUrl: String?
        get() = AppUtils.addHost(completedIcon)
}
