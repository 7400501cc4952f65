/*
 * Receives one downloadable image through a single callback method.
 */
package com.briletec.requests.http.imageloader.model

interface DownloadableImageConsumer {
	fun consumeImage(image :DownloadableImage)
}
