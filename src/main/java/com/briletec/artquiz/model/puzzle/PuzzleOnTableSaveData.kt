/*
 * Pairs an id with an integer x and y index for saving.
 */
package com.briletec.artquiz.model.puzzle

data class PuzzleOnTableSaveData(
        var id: Int = 0,
        var indexX: Int = 0,
        var indexY: Int = 0
)
