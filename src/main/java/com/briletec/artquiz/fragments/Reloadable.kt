package com.briletec.artquiz.fragments

/**
 * A tab screen that MainActivity can ask to load its data again (reloadCurrent).
 */
interface Reloadable {
    fun reload()
}
