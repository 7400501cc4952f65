/*
 * Concrete subclass binding ReflectionUtils.TypeReference to SingleGameProgress in its superclass
 * signature.
 */
package com.briletec.artquiz.model

import com.briletec.utils.ReflectionUtils

class SettingsLoadInlinedGetObjectClosure8 : ReflectionUtils.TypeReference<SingleGameProgress>()
