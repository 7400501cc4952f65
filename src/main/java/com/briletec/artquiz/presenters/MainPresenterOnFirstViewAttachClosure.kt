package com.briletec.artquiz.presenters

import com.briletec.artquiz.managers.EventScanner
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the scan for server events once the main screen is first shown.
 */
internal class MainPresenterOnFirstViewAttachClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventScanner.startScan()
    }
}
