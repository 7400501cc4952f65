/*
 * Pairs an image controller with an integer index, using identity equality.
 */
package com.briletec.requests.http.imageloader.model

class IndexedDownloadableImageController(val index: Int,
                                         val downloadableImageController: DownloadableImageController)
