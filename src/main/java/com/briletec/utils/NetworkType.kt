/*
 * Enumerates four network kinds, one of them NONE.
 */
package com.briletec.utils

enum class NetworkType {
    ETHERNET,
    WIFI,
    MOBILE,
    NONE;
}
