/*
 * Holds a header's count text, which is null by default.
 */
package com.briletec.artquiz.viewmodels

data class FabergeHeaderViewModel(
        var count: String? = null
)
