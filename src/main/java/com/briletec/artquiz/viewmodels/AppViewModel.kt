/*
 * Mutable record of an id, image string, title and descr, defaulting to zero and nulls.
 */
package com.briletec.artquiz.viewmodels

data class AppViewModel(
        var id: Int = 0,
        var image: String? = null,
        var title: String? = null,
        var descr: String? = null
)
