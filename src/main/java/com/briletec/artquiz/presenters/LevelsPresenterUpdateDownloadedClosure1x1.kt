/*
 * Suspend block that returns whether CategoryDownloader reports the given category details as
 * downloaded; the coroutine scope passed in goes unused.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.utils.CategoryDownloader

import kotlinx.coroutines.CoroutineScope

internal class LevelsPresenterUpdateDownloadedClosure1x1(
    private val details: CategoryDetails
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean =
        CategoryDownloader.isDownloaded(details)
}
