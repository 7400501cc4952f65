/*
 * Concrete subclass binding ReflectionUtils.TypeReference to PlayerProgress in its superclass
 * signature.
 */
package com.briletec.artquiz.model

import com.briletec.utils.ReflectionUtils

class SettingsLoadInlinedGetObjectClosure2 : ReflectionUtils.TypeReference<PlayerProgress>()
