/*
 * Puzzle save state that PuzzleSaveUtils writes as JSON; currentLevel defaults to -1.
 */
package com.briletec.artquiz.model.puzzle

data class PuzzleSaveData(var listIds: List<Int> = emptyList(),
                          var tableItems: List<PuzzleOnTableSaveData> = emptyList(),
                          var currentLevel: Int = -1)
