/*
 * Drives the profile-editing screen. It fills a view model built from the user with the country
 * list and the avatar, validates edits and saves them to the server. Every change is shown by
 * calling viewState.init again with the whole view model. Saving checks three things: the name, an
 * optional Instagram handle tested against the live profile page, and the country against the
 * locale list. On success it restarts the event scan and exits with the edited user.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.AvatarLoader
import com.briletec.artquiz.viewmodels.ProfileEditViewModel
import com.briletec.artquiz.views.ProfileEditView
import com.briletec.requests.http.HttpRequest
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ProfileEditPresenter(val user: UserModel) : AppPresenter<ProfileEditView>() {
    /**
     * Built over the same user object that saveProfile validates and sends, so edits made through
     * it reach the save.
     */
    internal val viewModel = ProfileEditViewModel(user)
    private val avatarLoader = AvatarLoader()


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent("editProfileEnter")
        initCountries()
        viewState.init(viewModel)
        reloadAvatar()
    }

    /**
     * Collects every image the loader emits for the current avatar model, storing each one and
     * re-rendering the whole view model.
     */
    private fun reloadAvatar() = presenterScope.launchHere {
        avatarLoader.reloadAvatar(user.avatarModel).collect {
            viewModel.avatar = it.image
            viewState.init(viewModel)
        }
    }

    private fun initCountries() {
        // Display names for all ISO country codes in the default locale. saveProfile accepts a
        // country only when it equals one of these strings exactly.
        viewModel.countires = Locale.getISOCountries().mapNotNull { Locale("", it).displayCountry }
    }

    fun saveProfile() = presenterScope.launchHere {
        // Errors from an earlier attempt are cleared and shown before validation starts.
        viewModel.clearErrors()
        viewState.init(viewModel)
        var isValid = user.name.isNullOrEmpty().not()
        if (!isValid) viewModel.nameError = string(R.string.empty_error)
        // This is a network check that runs only for a non-empty handle. It runs even when the
        // name is empty, so both errors can appear together.
        if (user.instagram.isNullOrEmpty().not()) isValid = isValid and validateInstagram()
        val invalidCountry = user.country.isNullOrEmpty().not() && !viewModel.countires.contains(user.country)
        // Any failure re-renders with the collected errors and returns before the save request.
        if (invalidCountry || !isValid) {
            if (invalidCountry) viewModel.countryError = string(R.string.select_country_from_list)
            viewState.init(viewModel)
            return@launchHere
        }

        // When the request does not succeed, isSaved is false and the screen stays open with no
        // new error shown.
        val isSaved = withContext(Dispatchers.IO) {
            UserService.editProfile(user.name, user.avatarId, user.country, user.city, user.instagram).call<ApiResult<Any>>().isSuccess
        }
        if (isSaved) {
            EventScanner.startScan()
            viewState.exit(user)
        }
    }.withProgress(ProgressMode.ACTION)

    private suspend fun validateInstagram(): Boolean {
        val responseRaw = withContext(Dispatchers.IO) {
            HttpRequest("https://www.instagram.com/${user.instagram}").call<String?>().data
        }
        // If "<title>" starts at index 10 and "</title>" at 28, h1Start is 17 and h1End is 27. The
        // inclusive range 17..27 then covers only the title text.
        val h1Start = responseRaw?.indexOf("<title>")?.takeIf { it >= 0 }?.plus(7)
        val h1End = responseRaw?.indexOf("</title>")?.takeIf { it >= 0 }?.minus(1)
        // A page titled just "Instagram" means the profile does not exist
        if (responseRaw != null && h1Start != null && h1End != null && responseRaw.substring(h1Start..h1End).trim('\n').trim() == "Instagram") {
            viewModel.instagramError = string(R.string.has_no_such_instagram_profile)
            return false
        }
        // A failed request, a missing title or any other title text counts as valid.
        return true
    }

    fun changeAvatar(model: AvatarModel?) {
        // Stored on the shared user, so the next save sends it. The avatar is also reloaded for
        // display.
        user.avatarModel = model
        reloadAvatar()
    }
}
