/*
 * Plain holder pairing a list of hint items with an optional footer.
 */
package com.briletec.artquiz.viewmodels

data class HintsInfoViewModel(
    var items: List<HintInfoViewModel> = emptyList(),
    var footer: HintInfoFooterViewModel? = null
)
