/*
 * Holds an optional token string for a device, null when not set.
 */
package com.briletec.artquiz.model

data class DeviceModel(
        val token: String? = null
)
