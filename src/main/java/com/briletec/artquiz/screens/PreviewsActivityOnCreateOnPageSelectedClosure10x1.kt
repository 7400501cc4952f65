/*
 * Stops the playing music, then schedules a delayed download of the newly selected item and starts
 * it.
 */
package com.briletec.artquiz.screens

import kotlinx.coroutines.CoroutineScope

class PreviewsActivityOnCreateOnPageSelectedClosure10x1(private val activity: PreviewsActivity): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        activity.stopMusic()

        activity.downloadCurrentAfterDelay()
        activity.startCurrent()
    }
}
