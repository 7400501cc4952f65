/*
 * Concrete subclass binding ReflectionUtils.TypeReference to an array of NotificationModel.
 */
package com.briletec.artquiz.model

import com.briletec.utils.ReflectionUtils

class SettingsLoadInlinedGetObjectClosure6 : ReflectionUtils.TypeReference<Array<NotificationModel>>()
