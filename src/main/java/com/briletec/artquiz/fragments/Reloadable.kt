package com.briletec.artquiz.fragments

/**
 * A tab screen that can load its data again, e.g. after the user signs in.
 */
interface Reloadable {
    fun reload()
}
