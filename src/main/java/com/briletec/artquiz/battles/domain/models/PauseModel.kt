/*
 * Mutable pause record holding a Long end time and its cause.
 */
package com.briletec.artquiz.battles.domain.models

data class PauseModel(
        var endDate: Long,
        var cause: PauseCause)
