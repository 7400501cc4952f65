/*
 * Two Int-to-Int maps, one for the user and one for the rival, both empty by default.
 */
package com.briletec.artquiz.battles.domain.models

data class AllAnswersIds(
        val user: Map<Int, Int> = emptyMap(),
        val rival: Map<Int, Int> = emptyMap()
)
