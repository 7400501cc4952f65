/*
 * Subclass whose generic supertype, ApiResult<UserModel>, is passed as superType to the profile
 * call so the call gets the full generic type.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.utils.ReflectionUtils

class PuzzleHistoryAvatarTypeReference :
        ReflectionUtils.TypeReference<ApiResult<UserModel>>()
