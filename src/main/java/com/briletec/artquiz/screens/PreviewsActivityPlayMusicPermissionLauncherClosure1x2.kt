/*
 * Sends an app-open event through the given coroutine scope, with the activity's appId under the
 * "type" key.
 */
package com.briletec.artquiz.screens

import com.briletec.ui.utils.sendEvent
import kotlinx.coroutines.CoroutineScope

class PreviewsActivityPlayMusicPermissionLauncherClosure1x2(private val activity: PreviewsActivity): suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        scope.sendEvent("com.briletec.artquiz.ACTION_OPEN_APP", mapOf("type" to activity.appId))
    }
}
