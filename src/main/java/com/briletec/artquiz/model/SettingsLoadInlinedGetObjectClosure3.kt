/*
 * Concrete subclass binding ReflectionUtils.TypeReference to String in its superclass signature.
 */
package com.briletec.artquiz.model

import com.briletec.utils.ReflectionUtils

class SettingsLoadInlinedGetObjectClosure3 : ReflectionUtils.TypeReference<String>()
