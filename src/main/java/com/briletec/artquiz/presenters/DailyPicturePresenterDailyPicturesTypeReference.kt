package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.PaintingOfDayModel
import com.briletec.utils.ReflectionUtils

// Keeps the response type of a page of past pictures of the day available at runtime.
class DailyPicturePresenterDailyPicturesTypeReference :
    ReflectionUtils.TypeReference<ApiResult<Array<PaintingOfDayModel>>>()
