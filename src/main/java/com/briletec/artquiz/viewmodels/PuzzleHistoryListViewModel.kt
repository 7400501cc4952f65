/*
 * Bundles history item models with an untyped header and a music-on flag.
 */
package com.briletec.artquiz.viewmodels

data class PuzzleHistoryListViewModel (
    var items: List<PuzzleHistoryViewModel> = emptyList(),
    var header: Any = Any(),
    var musicOn: Boolean = false
)
