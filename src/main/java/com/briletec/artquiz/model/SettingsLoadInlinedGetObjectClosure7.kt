/*
 * Concrete subclass binding ReflectionUtils.TypeReference to an Int array type.
 */
package com.briletec.artquiz.model

import com.briletec.utils.ReflectionUtils

class SettingsLoadInlinedGetObjectClosure7 : ReflectionUtils.TypeReference<Array<Int>>()
