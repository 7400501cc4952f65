/*
 * Holds one optional user setting, pushTime, which stays null until set.
 */
package com.briletec.artquiz.model

data class UserSettingsModel(
    var pushTime: Int? = null
)
