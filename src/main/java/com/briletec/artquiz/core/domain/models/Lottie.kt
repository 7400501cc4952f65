/*
 * A Lottie's file string, null by default, and its image strings, empty by default.
 */
package com.briletec.artquiz.core.domain.models

data class Lottie(
    var file: String? = null,
    val images: List<String> = emptyList(),
)
