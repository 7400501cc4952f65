/*
 * Reports how many images can be provided, read as the current size of the provider list on each
 * call.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImageProvider

internal class ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure2(
    private val imageProviders: () -> List<DownloadableImageProvider>,
) : () -> Int {

    override fun invoke(): Int {
        return imageProviders().size
    }
}
