/*
 * Groups faberge items with a default header and a footer that defaults to a plain object.
 */
package com.briletec.artquiz.viewmodels

data class FabergesViewModel(
        var items: List<FabergeViewModel> = emptyList(),
        var header: FabergeHeaderViewModel? = FabergeHeaderViewModel(),
        var footer: Any? = Any()
)
