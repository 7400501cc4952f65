/*
 * Holds a bitmap with the format and quality to compress it with, which default to JPEG at 70.
 */
package com.briletec.requests.serializers

import android.graphics.Bitmap

class BitmapWriteData(val bitmap: Bitmap,
                      var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
                      var compressQuality: Int = 70)
