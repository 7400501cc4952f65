/*
 * Holds a nullable file path and image paths, and passes each through AppUtils.addHost on every
 * read.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.utils.AppUtils

import java.io.Serializable

data class Lottie(
        var file: String? = null,
        val images: List<String> = emptyList()
) : Serializable {

    val fileUrl get() = AppUtils.addHost(file)
    val imagesUrls get() = images.map { AppUtils.addHost(it) }
}
