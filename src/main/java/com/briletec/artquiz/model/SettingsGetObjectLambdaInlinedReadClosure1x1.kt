/*
 * Concrete subclass binding ReflectionUtils.TypeReference to Any in its superclass signature.
 */
package com.briletec.artquiz.model

import com.briletec.utils.ReflectionUtils

class SettingsGetObjectLambdaInlinedReadClosure1x1 : ReflectionUtils.TypeReference<Any>()
