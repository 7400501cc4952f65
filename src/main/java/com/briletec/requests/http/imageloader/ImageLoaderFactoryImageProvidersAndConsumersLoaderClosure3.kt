/*
 * Fetches image options from the provider at the given list position.
 */
package com.briletec.requests.http.imageloader

import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.ImageOptions

internal class ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure3(
    private val imageProviders: () -> List<DownloadableImageProvider>,
) : (Int) -> Set<ImageOptions> {

    override fun invoke(index: Int): Set<ImageOptions> {
        // Direct indexing throws IndexOutOfBoundsException for a negative index or one at or past
        // the list size, for example index 3 with three providers.
        return imageProviders()[index].provideImage()
    }
}
