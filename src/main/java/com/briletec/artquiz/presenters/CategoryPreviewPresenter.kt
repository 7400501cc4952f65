/*
 * Loads a category's details on first view attach and turns them into a preview model for the
 * view. It also lazily provides a coin icon and a purchase action. The fetch runs on the IO
 * dispatcher and stores its result in details. Each preview then becomes a
 * CategoryPictureViewModel with an offset and an optional accent gradient, and viewState.init
 * receives the shared model. A successful purchase logs the event, plays the write-off animation
 * and exits with a result. Failure code 2 asks the view to show the Faberge purchase.
 */
package com.briletec.artquiz.presenters

import android.graphics.drawable.GradientDrawable

import com.briletec.artquiz.drawables.HttpLazyDrawable
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.server.PurchaseService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.CategoryPictureViewModel
import com.briletec.artquiz.viewmodels.CategoryPreviewViewModel
import com.briletec.artquiz.views.CategoryPreviewView
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.bundle
import com.briletec.utils.dp
import com.briletec.utils.launchHere

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class CategoryPreviewPresenter(val category: Category): AppPresenter<CategoryPreviewView>() {

    val model = CategoryPreviewViewModel()
    private var details: CategoryDetails? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent("categoryPreviewEnter", bundle("categoryId" to category.id.toString()))
        loadDetails()
    }

    /**
     * Becomes true only after a load whose previews list had at least one entry.
     */
    override val hasContent: Boolean
        get() = model.items.isNotEmpty()

    private fun loadDetails() = presenterScope.launchHere {

        // If the call's result is null, the apply block below is skipped and the view is never
        // initialised.
        this@CategoryPreviewPresenter.details = withContext(Dispatchers.IO) {
            DataService.categoryDetails(category.id).call<ApiResult<CategoryDetails>>(this@CategoryPreviewPresenter).result()
        }

        this@CategoryPreviewPresenter.details?.apply {

            // When previews is null, viewState.init is not called, so the view gets no model.
            this.previews?.let { previews ->
                val countFromStart: Int = previews.size / 2
                val countFromEnd: Int = previews.size - countFromStart

                // With 5 previews, countFromStart is 2 and countFromEnd is 3, so both steps are
                // 0.5/3. That gives offsets 0.167, 0.333, 0.5, 0.667 and 0.833. An empty list
                // makes endOffsetStep a float division by zero, but no item ever uses it.
                val startOffsetStep: Float = (0.5f / (countFromStart + 1))
                val endOffsetStep: Float = (0.5f / countFromEnd)

                model.items = previews.mapIndexed { i, painting ->
                    // Offsets spread around 0.5: first half below, second half above
                    val alignDiff = i - countFromStart
                    // A single preview has alignDiff 0 and so gets the centre value 0.5.
                    val offset = when {
                        alignDiff > 0 -> alignDiff * endOffsetStep + 0.5f
                        alignDiff < 0 -> 0.5f - abs(alignDiff) * startOffsetStep
                        else -> 0.5f
                    }

                    CategoryPictureViewModel(
                        i,
                        painting.imageUrl,
                        painting.author?.name,
                        offset,
                        painting.description,
                        this@CategoryPreviewPresenter.details?.colorAccent?.let {
                            // Fade from the accent colour to its fully transparent variant
                            GradientDrawable(
                                GradientDrawable.Orientation.BOTTOM_TOP,
                                intArrayOf(it, it and 0xffffff)
                            )
                        }
                    )
                }
                viewState.init(model)
            }

        }
    }.withProgress()

    /**
     * Built on first access only, so the image load is started at most once per presenter. The
     * bounds are fixed at 31 by 36 dp.
     */
    val fabergeIcon by lazy {
        HttpLazyDrawable(HttpImageRequest(category.coinImageUrl).apply {
            cachingMode = Cache.STATIC
            cachePeriod = category.cachePeriodMillis
        }).apply {
            setBounds(0, 0, 31.dp, 36.dp)
            presenterScope.launchHere {
                startLoad()
            }
        }
    }

    /**
     * A null response data skips both branches.
     */
    fun buyCategory() = presenterScope.launchHere {
        withContext(Dispatchers.IO) {
            PurchaseService.openCategory(category.id).call<ApiResult<Any>>(this@CategoryPreviewPresenter).data
        }?.apply {
            if (isSuccess) {
                // exitWithResult runs 2000 ms after showWriteOffAnim, so the view is closed only
                // after that wait.
                presenterScope.launchHere {
                    AppUtils.logEvent("categoryOpenSuccess", bundle("categoryId" to category.id.toString()))
                    AppUtils.reloadUsersDataWhenResume()
                    viewState.showWriteOffAnim(category.coins)
                    delay(2000)
                    viewState.exitWithResult()
                }
            } else if (code == 2) {
                viewState.showBuyFaberge()
            }
        }
    }.withProgress(ProgressMode.ACTION)

}
