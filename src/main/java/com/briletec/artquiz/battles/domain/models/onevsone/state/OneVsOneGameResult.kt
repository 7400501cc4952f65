/*
 * The three outcomes a finished one-versus-one game can end with.
 */
package com.briletec.artquiz.battles.domain.models.onevsone.state

enum class OneVsOneGameResult {
    VICTORY,
    DEFEAT,
    DRAW
}
