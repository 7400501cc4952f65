/*
 * Runs a paged onboarding screen through a view model that holds the pages, indicators, current
 * page number, background colour and click handlers. Pages built from the title, description and
 * image resources sit between two empty edge pages. Each page-number change repaints the
 * indicators and the background. Next, back and skip either scroll the view or end onboarding,
 * which logs the outcome and clears the stored show-onboarding flag.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.observeAndGetCurrent
import com.briletec.artquiz.viewmodels.OnboardPageViewModel
import com.briletec.artquiz.viewmodels.OnboardViewModel
import com.briletec.artquiz.viewmodels.PageIndicatorViewModel
import com.briletec.artquiz.views.OnboardView
import com.briletec.databinding.observable.observe
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.stringArray
import moxy.presenterScope

class OnboardPresenter : AppPresenter<OnboardView>() {

    private val model = OnboardViewModel()
    private val titles = stringArray(R.array.onboard_titles)
    private val descrs = stringArray(R.array.onboard_descrs)
    private val images = arrayOf(drawable(R.drawable.onboard_1),
            drawable(R.drawable.onboard_2), drawable(R.drawable.onboard_3))

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With three titles this gives five items, with content pages at indices 1 to 3 and empty
        // pages at 0 and 4.
        model.items.add(OnboardPageViewModel())
        model.items += titles.indices.map(::mapToViewModel)
        model.items.add(OnboardPageViewModel())

        model.indicators += titles.indices.map { PageIndicatorViewModel().also { it.color.value = -1 } }

        // Runs once right away and again on every later change.
        model.pageNumber.observeAndGetCurrent(presenterScope) {
            rebuildIndicators()
            updateBackgroundColor()
        }

        // On the last content page the check fails: with three titles, page 3 is greater than the
        // last index 2, so onboarding ends instead of scrolling.
        model.onNextClick.value = {
            updateBackgroundColor(model.pageNumber.value + 1)

            if (model.pageNumber.value <= titles.indices.last)
                viewState.scrollPage(true)
            else exit()
        }

        model.pageNumber.value = 1

        // Only later changes reach this observer. Landing on an empty edge page scrolls back to
        // the next content page.
        model.pageNumber.observe(presenterScope) {
            when (it) {
                0 -> viewState.scrollPage(true)
                model.items.indices.last -> viewState.scrollPage(false)
            }
        }

        model.onSkipClick.value = { exit() }

        viewState.init(model)
    }

    fun backPage() {
        updateBackgroundColor(model.pageNumber.value - 1)

        if (model.pageNumber.value > 1)
            viewState.scrollPage(false)
        else exit()
    }

    /**
     * The index must be valid in all three arrays, and images holds exactly three drawables.
     */
    private fun mapToViewModel(index: Int): OnboardPageViewModel {
        return OnboardPageViewModel().also {
            it.image.value = images[index]
            it.title.value = titles[index]
            it.descr.value = descrs[index]
        }
    }

    // Indicators up to the current page are white, the rest translucent white
    private fun rebuildIndicators() {
        model.indicators.forEachIndexed { index, indicator ->
            indicator.color.value = if (index <= model.pageNumber.value - 1)
                -1 else 0x4CFFFFFF
        }
    }

    private fun updateBackgroundColor(index: Int = model.pageNumber.value) {
        model.backgroundColor.value = when (index) {
            0, 1 -> color(R.color.onboard_page_1)
            2 -> color(R.color.onboard_page_2)
            3, 4 -> color(R.color.onboard_page_3)
            else -> 0
        }
    }

    fun exit() {
        // Counts as completed from the last content page onward: with five items the last index is
        // 4, so page 3 or 4 logs completion.
        if (model.pageNumber.value >= model.items.indices.last - 1)
            AppUtils.logEvent("onboardingCompleted")
        else AppUtils.logEvent("onboardingSkip")

        Settings.showOnboard = false
        Settings.save()

        viewState.exit()
    }
}
