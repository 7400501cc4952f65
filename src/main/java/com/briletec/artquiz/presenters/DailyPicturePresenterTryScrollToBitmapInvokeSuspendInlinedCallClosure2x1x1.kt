package com.briletec.artquiz.presenters

import android.graphics.Bitmap
import com.briletec.utils.ReflectionUtils

// Keeps the Bitmap response type of a history picture's image request available at runtime.
class DailyPicturePresenterTryScrollToBitmapInvokeSuspendInlinedCallClosure2x1x1 :
    ReflectionUtils.TypeReference<Bitmap>()
