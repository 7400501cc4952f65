/*
 * Concrete subclass binding ReflectionUtils.TypeReference to OrderInfo in its superclass
 * signature.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.billing.nativesystem.OrderInfo
import com.briletec.utils.ReflectionUtils

class SettingsLoadInlinedGetObjectClosure9 : ReflectionUtils.TypeReference<OrderInfo>()
