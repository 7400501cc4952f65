/*
 * Bundles a pending drawable response with a mutable list of model entries and an image id.
 */
package com.briletec.requests.http.imageloader.model

import android.graphics.drawable.Drawable

import com.briletec.requests.ResponseInfo

import kotlinx.coroutines.Deferred

data class ImageRequestData(val bitmapDeferred: Deferred<ResponseInfo<Drawable>>,
							val modelInfos: MutableList<ModelInfo>,
							val imageId: Any)
