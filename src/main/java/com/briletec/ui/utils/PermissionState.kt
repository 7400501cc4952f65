package com.briletec.ui.utils

/**
 * Перечисление предоставленных разрешений
 *
 * [GRANTED] - доступ к запрашиваемому ресурсу разрешен
 *
 * [SHOW_MESSAGE] - сообщение, содержащее обоснование причины запроса на использование ресурса
 * [SHOW_DENIED_MESSAGE] - сообщение, содержащее обоснование причины, по которой
 * использование ресурсам без его предоставления не возможно
 *
 *
 * [NOTHING] - действие не требуется
 */
enum class PermissionState {
    /**
     * The callbacks act on SHOW_MESSAGE and SHOW_DENIED_MESSAGE, while GRANTED and NOTHING need no
     * follow-up.
     */
    GRANTED,
    SHOW_MESSAGE,
    SHOW_DENIED_MESSAGE,
    NOTHING,
}
