/*
 * Wraps a reassignable list of AppViewModel entries, empty by default.
 */
package com.briletec.artquiz.viewmodels

data class AppInfoViewModel(
    var items: List<AppViewModel> = emptyList()
)
