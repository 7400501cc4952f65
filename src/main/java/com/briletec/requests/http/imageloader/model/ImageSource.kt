/*
 * Names where an image came from: CACHE, REQUEST or RESETOR.
 */
package com.briletec.requests.http.imageloader.model

enum class ImageSource {
	CACHE, REQUEST, RESETOR
}
