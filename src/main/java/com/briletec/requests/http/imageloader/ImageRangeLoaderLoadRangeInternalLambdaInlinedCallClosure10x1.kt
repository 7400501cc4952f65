/*
 * Fixes Drawable as the type argument of a reusable type-reference subclass.
 */
package com.briletec.requests.http.imageloader

import android.graphics.drawable.Drawable

import com.briletec.utils.ReflectionUtils

class ImageRangeLoaderLoadRangeInternalLambdaInlinedCallClosure10x1 : ReflectionUtils.TypeReference<Drawable>()
