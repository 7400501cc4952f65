/*
 * Wraps a list of TimeViewModel items so they travel as one model.
 */
package com.briletec.artquiz.viewmodels

data class DailyPictureTimeViewModel(
        var items: List<TimeViewModel> = emptyList()
)
