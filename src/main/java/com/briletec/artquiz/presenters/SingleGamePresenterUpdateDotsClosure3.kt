/*
 * Update step for dot view models: it calls changeTo on the first dot, passing the second.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.viewmodels.DotViewModel

internal object SingleGamePresenterUpdateDotsClosure3 : (DotViewModel, DotViewModel) -> Unit {
    override fun invoke(f: DotViewModel, s: DotViewModel) {
        f.changeTo(s)
    }
}
