/*
 * Holds a season's id, start and end times, and status, which defaults to ACTIVE.
 */
package com.briletec.artquiz.model.battles

data class SeasonModel(var id: Int = 0,
                       var start: Long = 0,
                       var end: Long = 0,
                       var status: SeasonStatus? = SeasonStatus.ACTIVE)
