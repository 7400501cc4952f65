/*
 * After a 200 ms pause, starts the preview holder at the remembered position, but only if the
 * pager still shows that position.
 */
package com.briletec.artquiz.screens

import com.briletec.artquiz.adapters.holders.PreviewHolder
import com.briletec.ui.utils.recycler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PreviewsActivityScrollToDefaultClosure3(
    private val letCurrentItem: Int,
    private val activity: PreviewsActivity): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        delay(200L)

        // If the pager moved to another page during the delay, the positions differ and nothing is
        // started.
        if (letCurrentItem == activity.binding.viewpager.currentItem)
        {
            // The holder may be null or of another type, and the as? cast then skips start().
            val holder = activity.binding.viewpager.recycler().findViewHolderForAdapterPosition(letCurrentItem)

            (holder as? PreviewHolder)?.start()
        }
    }
}
