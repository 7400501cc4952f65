/*
 * Identity intercept function that returns the given image unchanged, so consumers receive that
 * same instance.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImage

internal object ImageLoaderFactoryImageIndexedLoaderClosure : (DownloadableImage) -> DownloadableImage {
    override fun invoke(it: DownloadableImage): DownloadableImage {
        return it
    }
}
