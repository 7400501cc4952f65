package com.briletec.ui.utils

import java.io.Serializable

/**
 * Класс для упаковки разрешения на доступ к ресурсу устройства.
 *
 * [name] - тег разрешения (одна из констант [android.Manifest.permission])
 * [ignoreMessage] - флаг указывающий, на сколько важно показать пользователю обоснование на запрос
 */
open class PermissionIn(
    val name: String,
    val ignoreMessage: Boolean = false
) : Serializable
