/*
 * Contract for puzzle pieces that can be caught, thrown to a destination or thrown back.
 */
package com.briletec.artquiz.puzzle

interface Catchable {

    fun catch()

    fun throwToDst(success: Boolean?)

    fun throwBack()

    fun isCaught(): Boolean
}
