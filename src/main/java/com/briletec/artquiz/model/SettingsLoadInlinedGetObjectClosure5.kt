/*
 * Concrete subclass binding ReflectionUtils.TypeReference to UserType in its superclass signature.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.model.battles.UserType
import com.briletec.utils.ReflectionUtils

class SettingsLoadInlinedGetObjectClosure5 : ReflectionUtils.TypeReference<UserType>()
