/*
 * Presents a paged list of a user's favorite paintings. The first page loads when the view first
 * attaches and on each refresh, and further pages load when the list scrolls to its last item. Raw
 * models are kept in data, and model.items holds one FavoriteViewModel per painting; both grow in
 * step as pages are appended. The image loader takes its providers from data and its consumers
 * from model.items, and falls back to the placeholder drawable. Each item's checkbox adds the
 * painting to favorites or removes it, and a click opens the painting.
 */
package com.briletec.artquiz.presenters

import android.graphics.RectF
import com.briletec.artquiz.R
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.FavoriteManager
import com.briletec.artquiz.model.FavoritePaintingModel
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.result
import com.briletec.artquiz.screens.FavoritesIn
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.FavoriteViewModel
import com.briletec.artquiz.viewmodels.FavoritesViewModel
import com.briletec.artquiz.views.FavoritesView
import com.briletec.databinding.observable.observe
import com.briletec.databinding.observable.value
import com.briletec.requests.http.imageloader.ImageLoaderFactory
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.launchHere
import com.briletec.utils.set
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.presenterScope

class FavoritesPresenter(val args: FavoritesIn) : AppPresenter<FavoritesView>() {
    /**
     * Stays null until the first reload succeeds, which is what hasContent reports; later pages
     * are appended here in the same order as model.items.
     */
    private var data: MutableList<FavoritePaintingModel>? = null
    /**
     * Index of the last loaded page. Reload resets it to 0, and loadNextPage requests pageNumber +
     * 1, so after two successful scrolls it reads 2.
     */
    private var pageNumber: Int = 0
    /**
     * Kept so that a scroll event arriving while a page request is still active reuses that job.
     */
    private var nextPageJob: Job? = null
    internal val pageSize = 20
    val model = FavoritesViewModel()
    val placeHolder = drawable(R.drawable.ic_favorite_placeholder)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val user = Settings.user
        if (user != null && args.userId == user.id) {
            AppUtils.logEvent("favoritesEnter")
        } else {
            AppUtils.logEvent("otherFavoritesEnter")
        }

        model.imageLoader.value = ImageLoaderFactory.imageProvidersAndConsumersLoader(
            scope = presenterScope,
            imageProviders = { data ?: emptyList() },
            imageConsumers = { model.items },
            emptyImage = placeHolder
        )

        model.onRefresh.value = { reload() }
        model.onScrollToLastItem.value = { loadNextPage() }
        viewState.init(model)
        reload()
    }

    override val hasContent: Boolean get() = data != null

    private fun reload(): Job = withProgress(
        launchHere(presenterScope) {
            // Fetches page 0 off the main thread; a null result ends the job and leaves the
            // current list, data and page number unchanged.
            val load = withContext(Dispatchers.IO, FavoritesPresenterReloadResultClosure1x1(this@FavoritesPresenter, 0))
                ?: return@launchHere

            pageNumber = 0
            data = load.toMutableList()
            // Old and new items are matched by id, and matching items are passed to changeTo with
            // the new value.
            model.items.transferTo(
                load.map { mapToViewModel(it) },
                { t1, t2 -> t1.id == t2.id },
                { toTransfer, value -> toTransfer.changeTo(value) }
            )
            model.imageLoader.value?.reloadLastRange()
        }
    )

    /**
     * A call made while the previous job is still active returns that same job, so repeated scroll
     * events do not request a page twice.
     */
    private fun loadNextPage(): Job = nextPageJob?.takeIf { it.isActive } ?: launchHere(presenterScope) {
        val nextPage = pageNumber + 1
        val load = withContext(Dispatchers.IO) {
            DataService.favoritePaintings(args.userId, nextPage, pageSize).call<ApiResult<Array<FavoritePaintingModel>>>(this@FavoritesPresenter).result()?.toList()
        } ?: return@launchHere

        // The page number advances only after a non-null result, so a failed request is retried
        // for the same page on the next scroll.
        pageNumber = nextPage
        // Before the first successful reload data is null, and then the page reaches model.items
        // only.
        data?.addAll(load)
        model.items.addAll(load.map { mapToViewModel(it) })
    }.also { nextPageJob = it }


    private fun mapToViewModel(painting: FavoritePaintingModel) =
        FavoriteViewModel(painting.paintingId).apply {
            val user = Settings.user
            // Boxes start checked only on the signed-in user's own list; with no user, or on
            // another user's list, they start unchecked.
            isChecked.value = user != null && args.userId == user.id
            isChecked.observe(presenterScope) { checked ->
                if (checked == true)
                    FavoriteManager.add(painting.paintingId)
                else
                    FavoriteManager.delete(painting.paintingId)

                AppUtils.reloadUsersDataWhenResume()
            }
            onItemClick.value = click@{
                // Clicks are ignored until a real image has loaded, since neither a missing image
                // nor the placeholder can be shown.
                val draw = this.painting.value ?: return@click
                if (draw == placeHolder)
                    return@click

                CacheManager.bitmapCache[string(R.string.see_picture)] = draw
                // Uses the image's intrinsic bounds, so an 800x600 drawable gives RectF(0, 0, 800,
                // 600).
                val rect = RectF(0f, 0f, draw.intrinsicWidth.toFloat(), draw.intrinsicHeight.toFloat())
                viewState.showPainting(
                    painting.paintingId,
                    model.items.indexOfFirst { it.id == painting.paintingId },
                    rect,
                    painting.author,
                    painting.painting
                )
            }
        }
}
