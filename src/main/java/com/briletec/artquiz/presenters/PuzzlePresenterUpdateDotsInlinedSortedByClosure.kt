/*
 * Orders element view models by ascending level, for use as a sorting comparator.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.ElementViewModel

import kotlin.comparisons.compareValues

class PuzzlePresenterUpdateDotsInlinedSortedByClosure : Comparator<ElementViewModel> {
	override fun compare(first: ElementViewModel, second: ElementViewModel): Int {
		// A lower level sorts first; for example, level 1 comes before level 3.
		return compareValues(first.level, second.level)
	}
}
