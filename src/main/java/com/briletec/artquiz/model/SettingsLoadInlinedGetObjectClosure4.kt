/*
 * Concrete subclass binding ReflectionUtils.TypeReference to LoginModel in its superclass
 * signature.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.model.battles.LoginModel
import com.briletec.utils.ReflectionUtils

class SettingsLoadInlinedGetObjectClosure4 : ReflectionUtils.TypeReference<LoginModel>()
