/*
 * Pairs a name string with one boolean flag.
 */
package com.briletec.ui.utils

internal data class PreShouldShowResult(val preShouldShowIsActive: Boolean, val name: String)
