/*
 * Holds the list of preview items and one shared music-playing flag.
 */
package com.briletec.artquiz.viewmodels

data class PreviewsViewModel(
        var items: List<PreviewViewModel> = emptyList(),
        var musicIsRunning: Boolean = false
)
