package com.briletec.ui.utils

/**
 * Класс для упаковки разрешения на доступ к ресурсу устройства и ответа на запрос его предоставления
 *
 * [name] - тег разрешения (одна из констант [android.Manifest.permission])
 * [state] - состояние разрешения, определяющее дальнейшие действия с запросом на предоставление доступа к ресурсу
 */
data class PermissionOut(val name: String, val state: PermissionState)
