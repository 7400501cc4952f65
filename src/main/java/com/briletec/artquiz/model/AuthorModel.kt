/*
 * Serializable author record whose imageUrl passes the stored image path through AppUtils.addHost
 * on every read.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable

data class AuthorModel(val name: String? = null,
                        val period: String? = null,
                        val image: String? = null,
                        val generatedDescription: String? = null): Serializable {
    val imageUrl
        get() = AppUtils.addHost(image)
}
