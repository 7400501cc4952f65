/*
 * Supplies image options as a set, so options sharing a key collapse.
 */
package com.briletec.requests.http.imageloader.model

interface DownloadableImageProvider {
	fun provideImage(): Set<ImageOptions>
}
