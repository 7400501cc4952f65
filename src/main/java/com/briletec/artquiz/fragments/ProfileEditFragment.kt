/*
 * Profile editing screen that follows the MVP pattern with ProfileEditPresenter, which drives it
 * through the ProfileEditView callbacks below. The presenter is built from a copy of the user
 * passed in the navigation arguments. Taps on Save call presenter.saveProfile, and taps on the
 * avatar open AvatarsDialog. Avatar changes reach the fragment as an app-wide event collected in
 * onCreate, which forwards them to presenter.changeAvatar. The presenter brackets its work with
 * showProgress and dismissProgress. It then calls one of the two exit methods: one just pops back,
 * and the other also posts the edited user as a fragment result under REQ_PROFILE_EDIT.
 */
package com.briletec.artquiz.fragments

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.FragmentProfileEditBinding
import com.briletec.artquiz.dialogs.AvatarsDialog
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.presenters.ProfileEditPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.viewmodels.ProfileEditViewModel
import com.briletec.artquiz.views.ProfileEditView
import com.briletec.navigation.findNavView
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProfileEditFragment : ToolbarFragment<FragmentProfileEditBinding>(R.layout.fragment_profile_edit),
    ProfileEditView {

    @InjectPresenter
    lateinit var presenter: ProfileEditPresenter

    private val args by navArgs<ProfileEditFragmentArgs>()

    @ProvidePresenter
    fun providePresenter() = ProfileEditPresenter(args.user.copy())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event's data is read under the key "model". If that value is missing or is not an
        // AvatarModel, the safe cast passes null to changeAvatar.
        collectEvents(
            { presenter.changeAvatar(it.data?.get("model") as? AvatarModel) },
            "com.briletec.artquiz.ACTION_AVATAR_CHANGED"
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdgeToEdgeWithImeAnim()
        // Clears any error message left on the name layout, so a recreated view starts without
        // one.
        binding.ilName.error = null
        dismissProgress()
        binding.toolbar.setArrowColor2(color(R.color.picton_blue))
        // The country dropdown starts with an empty list, so it offers no suggestions until items
        // are added to this adapter.
        binding.etCountry.setAdapter(
            ArrayAdapter(
                requireContext(),
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                mutableListOf<String>()
            )
        )
        binding.btnSave.color1 = color(R.color.gradient_pt1)
        binding.btnSave.color2 = color(R.color.gradient_pt2)
        binding.btnSave.setOnGroupSingleTap(500L) {
            presenter.saveProfile()
        }
        binding.btnAvatar.setOnGroupSingleTap(500L) {
            onAvatarClick()
        }
        binding.tvChangeAvatar.setOnGroupSingleTap(500L) {
            onAvatarClick()
        }
        binding.etName.setText("")
        dismissProgress()
    }

    /**
     * Swaps the Save label for a spinning white ProgressDrawable and disables every input and both
     * avatar controls. dismissProgress must undo each of these changes.
     */
    override fun showProgress(mode: ProgressMode) {
        binding.ivProgress.setImageDrawable(ProgressDrawable(binding.ivProgress).apply {
            setColorIds(R.color.white)
            start()
        })
        binding.btnSave.text = ""
        binding.btnAvatar.isClickable = false
        binding.tvChangeAvatar.isClickable = false
        binding.etName.isEnabled = false
        binding.etCountry.isEnabled = false
        binding.etCity.isEnabled = false
        binding.etInstagram.isEnabled = false
        binding.btnSave.isEnabled = false
    }


    /**
     * Stops the animation before dropping the drawable, then restores the Save label and the
     * enabled and clickable states that showProgress turned off.
     */
    override fun dismissProgress() {
        (binding.ivProgress.drawable as? Animatable)?.stop()
        binding.ivProgress.setImageDrawable(null)
        binding.btnSave.text = string(R.string.save)
        binding.btnAvatar.isClickable = true
        binding.tvChangeAvatar.isClickable = true
        binding.etName.isEnabled = true
        binding.etCountry.isEnabled = true
        binding.etCity.isEnabled = true
        binding.etInstagram.isEnabled = true
        binding.btnSave.isEnabled = true
    }

    /**
     * Errors appear only on the name input layout, and a null message clears the error.
     */
    override fun showError(message: String?) {
        binding.ilName.error = message
    }

    /**
     * Hands the view model to data binding, which fills the form. A null value unbinds it.
     */
    override fun init(user: ProfileEditViewModel?) {
        binding.model = user
    }

    /**
     * Leaves the screen without posting a fragment result.
     */
    override fun exit() {
        findNavView()?.popBackStack()
    }

    /**
     * Logs the success, flags user data for reload, and posts a copy of the user under "model"
     * with the key REQ_PROFILE_EDIT before popping back. A null user is sent as null.
     */
    override fun exit(user: UserModel?) {
        AppUtils.logEvent("editProfileSuccess")
        AppUtils.reloadUsersDataWhenResume()
        setFragmentResult(REQ_PROFILE_EDIT, bundle("model" to user?.copy()))
        findNavController().popBackStack()
    }

    /**
     * Opens AvatarsDialog with the user's current avatarId and selectOnly set to true. A chosen
     * avatar reaches the presenter through the ACTION_AVATAR_CHANGED event collected in onCreate.
     */
    private fun onAvatarClick() {
        showDialog(
            AvatarsDialog::class,
            bundle("id" to presenter.user.avatarId, "selectOnly" to true),
            buildTag(AvatarsDialog::class)
        )
    }

    companion object {
        /**
         * Result key for setFragmentResult; a listener must register with this same string to
         * receive the edited user.
         */
        const val REQ_PROFILE_EDIT = "com.briletec.artquiz.fragments.ProfileEditFragment"
    }
}
