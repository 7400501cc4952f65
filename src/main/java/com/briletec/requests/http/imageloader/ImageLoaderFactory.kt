/*
 * Builds ImageRangeLoader instances that load images for a range of indices and hand the results
 * to consumers. Each builder wires the caller's lists, placeholder drawables and callbacks into
 * the loader's out-of-range and load-finished hooks. The controller variants pass one list lambda
 * as both the provider source and the consumer source. That compiles only because a
 * DownloadableImageController is both a DownloadableImageProvider and a DownloadableImageConsumer.
 * The cyclic variant reports an unbounded size and maps every index back onto its lists with
 * modulo. It also calls the list lambdas again on every use, so the lists they return may change
 * between calls.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable

import com.briletec.requests.http.imageloader.model.DownloadableImage
import com.briletec.requests.http.imageloader.model.DownloadableImageConsumer
import com.briletec.requests.http.imageloader.model.DownloadableImageController
import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.IndexedDownloadableImageController
import com.briletec.requests.http.imageloader.model.ModelInfo

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state, so each call builds an independent loader from its arguments alone.
 */
object ImageLoaderFactory {

    /**
     * Delegates to imageProvidersAndConsumersLoader, with the same controller list serving as both
     * providers and consumers. Its identity default for consumeInterceptor is passed on
     * explicitly, so the delegate's own default interceptor is not used on this path. The default
     * rangeLoaderId is a fresh Any, so two loaders built without an explicit id never share a key.
     */
    fun imageControllersLoader(
            rangeLoaderId: Any = Any(),
            scope: CoroutineScope,
            offscreenOffset: Int = 2,
            imageControllers: () -> List<DownloadableImageController>,
            emptyImage: Drawable? = null,
            errorImage: Drawable? = null,
            consumeInterceptor: (DownloadableImage) -> DownloadableImage = { it },
            onImageOutOfRange: ((modelInfo: ModelInfo, cancelKey: Any, actualRange: IntRange) -> Unit)? = null,
            onImageLoadFinished: ((modelInfo: ModelInfo, downloadableImage: DownloadableImage, cancelKey: Any) -> Unit)? = null
    ) = imageProvidersAndConsumersLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            imageProviders = imageControllers,
            imageConsumers = imageControllers,
            emptyImage,
            errorImage,
            consumeInterceptor,
            onImageOutOfRange,
            onImageLoadFinished
    )

    /**
     * The provider lambda goes to both closures passed positionally after offscreenOffset. The
     * consumer lambda, the interceptor, the placeholders, the caller's callbacks and rangeLoaderId
     * go to the closures bound to onImageOutOfRange and onImageLoadFinished. errorImage reaches
     * only the load-finished closure, while emptyImage reaches both.
     */
    fun imageProvidersAndConsumersLoader(
            rangeLoaderId: Any = Any(),
            scope: CoroutineScope,
            offscreenOffset: Int = 2,
            imageProviders: () -> List<DownloadableImageProvider>,
            imageConsumers: () -> List<DownloadableImageConsumer>,
            emptyImage: Drawable? = null,
            errorImage: Drawable? = null,
            consumeInterceptor: (DownloadableImage) -> DownloadableImage = ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure,
            onImageOutOfRange: ((modelInfo: ModelInfo, cancelKey: Any, actualRange: IntRange) -> Unit)? = null,
            onImageLoadFinished: ((modelInfo: ModelInfo, downloadableImage: DownloadableImage, cancelKey: Any) -> Unit)? = null
    ) = ImageRangeLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure2(imageProviders),
            ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure3(imageProviders),
            onImageOutOfRange = ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure4(
                    imageConsumers,
                    consumeInterceptor,
                    emptyImage,
                    onImageOutOfRange,
                    rangeLoaderId
            ),
            onImageLoadFinished = ImageLoaderFactoryImageProvidersAndConsumersLoaderClosure5(
                    errorImage,
                    emptyImage,
                    imageConsumers,
                    consumeInterceptor,
                    onImageLoadFinished,
                    rangeLoaderId
            )
    )

    /**
     * Wired like imageProvidersAndConsumersLoader, except that a single
     * IndexedDownloadableImageController list feeds size, imageOptions and both callback closures.
     * Unlike the other builders, offscreenOffset is the last parameter here, so callers should
     * pass it by name rather than by position.
     */
    fun imageIndexedLoader(
            rangeLoaderId: Any = Any(),
            scope: CoroutineScope,
            indexedImageControllers: () -> List<IndexedDownloadableImageController>,
            emptyImage: Drawable? = null,
            errorImage: Drawable? = null,
            consumeInterceptor: (DownloadableImage) -> DownloadableImage = ImageLoaderFactoryImageIndexedLoaderClosure,
            onImageOutOfRange: ((modelInfo: ModelInfo, cancelKey: Any, actualRange: IntRange) -> Unit)? = null,
            onImageLoadFinished: ((modelInfo: ModelInfo, downloadableImage: DownloadableImage, cancelKey: Any) -> Unit)? = null,
            offscreenOffset: Int = 2
    ) = ImageRangeLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            size = ImageLoaderFactoryImageIndexedLoaderClosure2(indexedImageControllers),
            imageOptions = ImageLoaderFactoryImageIndexedLoaderClosure3(indexedImageControllers),
            onImageOutOfRange = ImageLoaderFactoryImageIndexedLoaderClosure4(
                    indexedImageControllers,
                    consumeInterceptor,
                    emptyImage,
                    onImageOutOfRange,
                    rangeLoaderId
            ),
            onImageLoadFinished = ImageLoaderFactoryImageIndexedLoaderClosure5(
                    errorImage,
                    emptyImage,
                    indexedImageControllers,
                    consumeInterceptor,
                    onImageLoadFinished,
                    rangeLoaderId
            )
    )

    /**
     * Cyclic counterpart of imageControllersLoader, passing the controller list as both providers
     * and consumers to imageCyclicProvidersAndConsumersLoader. The identity interceptor is
     * forwarded explicitly here as well.
     */
    fun imageCyclicControllersLoader(
            rangeLoaderId: Any = Any(),
            scope: CoroutineScope,
            offscreenOffset: Int = 2,
            imageControllers: () -> List<DownloadableImageController>,
            emptyImage: Drawable? = null,
            errorImage: Drawable? = null,
            consumeInterceptor: (DownloadableImage) -> DownloadableImage = { it },
            onImageOutOfRange: ((modelInfo: ModelInfo, cancelKey: Any, actualRange: IntRange) -> Unit)? = null,
            onImageLoadFinished: ((modelInfo: ModelInfo, downloadableImage: DownloadableImage, cancelKey: Any) -> Unit)? = null
    ) = imageCyclicProvidersAndConsumersLoader(
            rangeLoaderId,
            scope,
            offscreenOffset,
            imageProviders = imageControllers,
            imageConsumers = imageControllers,
            emptyImage,
            errorImage,
            consumeInterceptor,
            onImageOutOfRange,
            onImageLoadFinished
    )

    /**
     * The image count is unbounded; indices wrap around the provider and consumer lists.
     */
    fun imageCyclicProvidersAndConsumersLoader(
            rangeLoaderId: Any = Any(),
            scope: CoroutineScope,
            offscreenOffset: Int = 2,
            imageProviders: () -> List<DownloadableImageProvider>,
            imageConsumers: () -> List<DownloadableImageConsumer>,
            emptyImage: Drawable? = null,
            errorImage: Drawable? = null,
            consumeInterceptor: (DownloadableImage) -> DownloadableImage = { it },
            onImageOutOfRange: ((modelInfo: ModelInfo, cancelKey: Any, actualRange: IntRange) -> Unit)? = null,
            onImageLoadFinished: ((modelInfo: ModelInfo, downloadableImage: DownloadableImage, cancelKey: Any) -> Unit)? = null
    ): ImageRangeLoader {
        // The size is Int.MAX_VALUE, so the range never ends, and imageOptions wraps each index
        // onto the provider list. For example, with 3 providers, index 7 uses provider 7 % 3 = 1.
        // The provider list must be non-empty, because its size is the divisor. The list is also
        // fetched twice per lookup, so the lambda should return the same list both times.
        return ImageRangeLoader(
                rangeLoaderId,
                scope,
                offscreenOffset,
                size = { Int.MAX_VALUE },
                imageOptions = { imageProviders()[it % imageProviders().size].provideImage() },
                onImageOutOfRange = { modelInfo, _, actualRange ->
                    val size = imageConsumers().size
                    if (size > 0 && !actualRange.map {
                                // Slots are compared modulo the consumer count, so a consumer is
                                // reset only when no index still in range maps to it. For example,
                                // with 3 consumers and range 4..6, index 1 shares slot 1 with
                                // index 4 and is not cleared. With no consumers nothing is reset.
                                it % size
                            }.toSet().contains(modelInfo.index % size)) {
                        // The consumer list is fetched again here, and getOrNull skips the reset
                        // if that slot no longer exists. The consumer receives the empty
                        // placeholder, which may be null, after it passes through
                        // consumeInterceptor. Whether or not a reset happened, the caller's
                        // onImageOutOfRange then runs, with rangeLoaderId as its cancel key.
                        imageConsumers()
                                .getOrNull(modelInfo.index % size)
                                ?.consumeImage(
                                        consumeInterceptor(
                                                DownloadableImage(
                                                        drawable = emptyImage
                                                )
                                        )
                                )
                    }
                    onImageOutOfRange?.invoke(modelInfo, rangeLoaderId, actualRange)
                },
                onImageLoadFinished = ImageLoaderFactoryImageCyclicProvidersAndConsumersLoaderClosure5(
                        errorImage,
                        emptyImage,
                        imageConsumers,
                        consumeInterceptor,
                        onImageLoadFinished,
                        rangeLoaderId
                )
        )
    }

}
