/*
 * Turns a possibly relative path into an absolute URL. A null or empty path gives an empty string.
 */
package com.briletec.artquiz.core.domain.usecases.hosted

import javax.inject.Inject

class GetImageUrlUseCase @Inject constructor() {
    operator fun invoke(path: String?): String =
        if (path.isNullOrEmpty()) {
            ""
        } else {
            // Example: "/img/a.png" loses its leading slashes and is appended to the fixed base
            // address.
            when {
                path.startsWith("http") || path.contains("://") -> path
                else -> "https://artquiz.example/" + path.trimStart('/')
            }
        }
}
