/*
 * Runs a screen that downloads or deletes the offline content of one category. The presenter keeps
 * a DownloadViewModel whose texts and icon switch between an online state and a downloaded state.
 * After each change it pushes the whole model to the view again through init. The storage check,
 * the download and the delete run through CategoryDownloader on the IO dispatcher. Progress
 * callbacks are animated from the last value shown.
 */
package com.briletec.artquiz.presenters

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.briletec.artquiz.R
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.CategoryDownloader
import com.briletec.artquiz.viewmodels.DownloadViewModel
import com.briletec.artquiz.views.DownloadView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.sendEvent
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class DownloadPresenter(val category: CategoryDetails) : AppPresenter<DownloadView>() {
    private val model = DownloadViewModel()
    /**
     * Only this presenter sets it: updateDownloaded, a successful download and delete.
     */
    var downloaded = false
        private set
    /**
     * Holds the value last shown, starting at 0. The next animation starts from it, and onDestroy
     * reads it to spot a download left between 0 and 1.
     */
    private var lastProgress = 0f
    private var anim: ValueAnimator? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        model.btnColor1 = category.colorPrimary
        model.btnColor2 = category.colorAccent
        model.closeColor = category.categoryColor
        toOnlineState()
        viewState.init(model)
        updateDownloaded()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A download that started but did not finish counts as cancelled
        if (lastProgress > 0f && lastProgress < 1f)
            AppUtils.logEvent("categoryDownloadCancel", bundle("categoryId" to category.id.toString()))
    }

    /**
     * If the check finds no files, the model keeps the online texts set in onFirstViewAttach, and
     * init sends them again unchanged.
     */
    private fun updateDownloaded() = presenterScope.launchHere {
        downloaded = withContext(Dispatchers.IO) {
            CategoryDownloader.isDownloaded(category)
        }
        if (downloaded) toDownloadedState()
        viewState.init(model)
    }.withProgress()

    /**
     * Cancels any running animation so one animator at a time drives the bar, then glides from the
     * shown value. For example, 0.3 to 0.5 over 200 ms.
     */
    private fun onProgressChanged(progress: Float) = presenterScope.launchUI {
        anim?.cancel()
        anim = ValueAnimator.ofFloat(lastProgress, progress).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener {
                lastProgress = it.animatedValue as Float
                viewState.updateProgress(lastProgress)
            }
        }
        anim?.start()
    }

    fun download() = presenterScope.launchHere {
        viewState.showDownloadProgress()

        val success = withContext(Dispatchers.IO) {
            CategoryDownloader.download(category, ::onProgressChanged)
        }
        if (success) {
            AppUtils.logEvent("categoryDownloadSuccess", bundle("categoryId" to category.id.toString()))
            downloaded = true
            toDownloadedState()
            viewState.init(model)
            presenterScope.sendEvent("com.briletec.artquiz.ACTION_UPDATE_DOWNLOAD")
        } else {
            // On failure, downloaded and the model stay as they were, so the view keeps its online
            // state.
            viewState.showError(string(R.string.download_error))
        }

        // Runs after either branch, so the progress UI closes on success and on failure.
        viewState.dismissDownloadProgress()
    }

    fun delete() = presenterScope.launchHere {
        withContext(Dispatchers.IO) {
            CategoryDownloader.delete(category)
        }
        AppUtils.logEvent("categoryDeleted", bundle("categoryId" to category.id.toString()))
        downloaded = false
        toOnlineState()
        viewState.init(model)
        // Sends the same event as a successful download.
        presenterScope.sendEvent("com.briletec.artquiz.ACTION_UPDATE_DOWNLOAD")
    }.withProgress(ProgressMode.ACTION)

    private fun toOnlineState() {
        model.title = string(R.string.download_reason)
        model.descr = string(R.string.download_help)
        model.action = string(R.string.download_category)
        model.actionIcon = null
    }

    private fun toDownloadedState() {
        model.title = string(R.string.category_downloaded)
        model.descr = string(R.string.press_button_to_delete)
        model.action = string(R.string.downloaded)
        model.actionIcon = drawable(R.drawable.ic_done_download)
    }
}
