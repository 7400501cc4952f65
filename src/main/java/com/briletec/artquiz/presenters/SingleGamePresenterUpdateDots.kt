/*
 * Identity test for dot view models: two dots match when their ids are equal.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.DotViewModel

internal object SingleGamePresenterUpdateDotsClosure2 : (DotViewModel, DotViewModel) -> Boolean {
    override fun invoke(f: DotViewModel, s: DotViewModel): Boolean = f.id == s.id
}
