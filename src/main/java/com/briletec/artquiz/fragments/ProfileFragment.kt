/*
 * Runs a profile screen that shows either the signed-in user's profile or another user's profile,
 * and hands data loading, sign-in and profile changes to a Moxy ProfilePresenter. The presenter
 * calls back through the ProfileView methods here (init, editProfile, pickAvatar,
 * scrollToFirstAward), and init pushes the view model into data binding. Changes made elsewhere
 * come back as input to the presenter: a fragment result from the edit screen, and two app-wide
 * events for profile updates and avatar changes. The shared companion flag asks for a reload of
 * the user's own profile on the next resume.
 */
package com.briletec.artquiz.fragments

import android.content.Intent
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.FavoritePaintingsAdapter
import com.briletec.artquiz.adapters.RewardsAdapter
import com.briletec.artquiz.controls.SmoothDrawableTransition2
import com.briletec.artquiz.databinding.FragmentProfileBinding
import com.briletec.artquiz.dialogs.AvatarsDialog
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.drawables.DiagonalGradientDrawable
import com.briletec.artquiz.drawables.MultiColorPanelDrawable
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.presenters.ProfilePresenter
import com.briletec.artquiz.screens.FavoritesContract
import com.briletec.artquiz.screens.FavoritesIn
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.screens.PictureViewerActivity
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.ScrollMode
import com.briletec.artquiz.utils.firstVisibleAdapterPosition
import com.briletec.artquiz.utils.setArrowColor2
import com.briletec.artquiz.utils.showInstagramProfile
import com.briletec.artquiz.utils.takeIfNotEmpty
import com.briletec.artquiz.viewmodels.ProfileViewModel
import com.briletec.artquiz.views.ProfileView
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.set
import com.briletec.utils.getDp
import moxy.ktx.moxyPresenter

class ProfileFragment : ToolbarFragment<FragmentProfileBinding>(R.layout.fragment_profile), ProfileView {

    companion object {
        /**
         * Shared by all instances of this fragment. onResume reads it and clears it, and only when
         * this fragment shows its own profile (userId == -1).
         */
        var reloadWhenResume = false
    }

    /**
     * Any negative userId becomes null. Elsewhere in this class null stands for the own profile
     * (see updateSaveVisibility and the favorites fallback). For example, -1 gives null and 42
     * gives 42.
     */
    private val presenter by moxyPresenter { ProfilePresenter(args.userId.takeIf { it >= 0 }) }
    /**
     * Holds the first visible reward position, taken just before each rebind in init, so
     * scrollToFirstAward can tell whether the list was at its start.
     */
    private var preFirstVisibleAdapterPosition = 0
    private val args: ProfileFragmentArgs by NavArgsLazy(
        ProfileFragmentArgs::class,
        ProfileFragmentSpecialInlinedNavArgsClosure(this),
    )
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The result is ignored.
     */
    private val favoritesLauncher = registerForActivityResult(FavoritesContract()) {
        // NOP
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Uses the typed getSerializable on API 33+ and a safe cast below that. A missing model,
        // or one of the wrong type, is dropped and the presenter is not called.
        setFragmentResultListener("com.briletec.artquiz.fragments.ProfileEditFragment") { _, bundle ->
            val model = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("model", UserModel::class.java)
            } else {
                bundle.getSerializable("model") as? UserModel
            } ?: return@setFragmentResultListener
            presenter.changeProfile(model)
        }
        // Any profile-update event makes the presenter reload the profile it is currently showing.
        collectEvents({ presenter.reloadCurrent() }, "com.briletec.artquiz.ACTION_UPDATE_PROFILE")
        collectEvents({ event ->
            val model = event.data?.get("model") as? AvatarModel ?: return@collectEvents
            presenter.changeAvatar(model)
        }, "com.briletec.artquiz.ACTION_AVATAR_CHANGED")
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        // Moves the toolbar and title down by the status-bar inset. The edit frame is set to 100dp
        // plus twice the inset: with getDp(100f)=300 and top=60, its height is 420 px. The top
        // spacer is the inset plus 20dp. Insets are returned unchanged.
        binding.root.setupEdgeToEdge { insets, _ ->
            val top = insets.statusBar().top
            binding.toolbar.setPaddingTopCompat(top)
            binding.tvTitle.setPadding(0, top, 0, 0)
            val extraSize = getDp(100f) + top * 2
            binding.frameEdit.layoutParams.height = extraSize.toInt()
            binding.topSpace.layoutParams.height = (top + getDp(20f)).toInt()
            insets
        }
        binding.toolbar.setArrowColor2(color(R.color.white))
        binding.btnMyAwards.setOnGroupSingleTap(500L) { onMyAwardsClick() }
        binding.tvInstagram.setOnGroupSingleTap(500L) { onInstagramClick() }
        // Save always forces explicit sign-in. Edit and avatar pass an Action, so the presenter
        // either acts or asks for sign-in first.
        binding.cardSave.setOnGroupSingleTap(500L) { presenter.doExplicitSignIn() }
        binding.btnEdit.setOnGroupSingleTap(500L) { presenter.doActionOrExplicitSignIn(ProfilePresenter.Action.EDIT) }
        binding.cvAvatar.setOnGroupSingleTap(500L) { presenter.doActionOrExplicitSignIn(ProfilePresenter.Action.AVATAR) }
        binding.btnAddFaberge.setOnGroupSingleTap(500L) {
            activity?.showDialog(FabergesDialog::class, null, buildTag(FabergesDialog::class))
        }
        binding.tvDrawsCount.background = MultiColorPanelDrawable(
            R.color.gradient_pt1,
            R.color.gradient_pt2,
            R.color.medium_purple,
            R.color.gradient_pt3_transparent,
        )
        binding.tvLesionsCount.background = MultiColorPanelDrawable(
            R.color.picton_blue,
            R.color.picton_blue,
            R.color.picton_blue_12,
        )
        // The adapter starts empty. init later rebinds every item with Payload.ALL.
        binding.rvItems.adapter = RewardsAdapter(arrayListOf(), false)
        binding.rvFavorites.adapter = FavoritePaintingsAdapter(ProfileFragmentOnViewCreatedClosure8(this))

        binding.ivBackground.setImageDrawable(
            DiagonalGradientDrawable(R.color.gradient_pt1, R.color.gradient_pt2, R.color.gradient_pt3),
        )
        binding.vGoldBackground.background = DiagonalGradientDrawable(
            R.color.gradient_pt1,
            R.color.gradient_pt2,
            R.color.gradient_pt3,
        )
        // Logs the upgrade event, then opens EnergyDialog as info in gold-only mode.
        binding.cardGold.setOnGroupSingleTap {
            AppUtils.logEvent("profileUpgradeSelected")
            activity?.showDialog(
                EnergyDialog::class,
                bundle(
                    "type" to EnergyDialog.Type.INFO,
                    "mode" to EnergyDialog.Mode.GOLD_ONLY,
                ),
                buildTag(EnergyDialog::class),
            )
        }
        binding.btnFavorites.setOnGroupSingleTap {
            // Uses the presenter's user id and falls back to the signed-in user's id. If both are
            // null, nothing is launched.
            favoritesLauncher.launch(
                FavoritesIn(
                    presenter.userId
                        ?: Settings.user?.id
                        ?: return@setOnGroupSingleTap,
                ),
            )
        }
        binding.swSounds.setOnCheckedChangeListener { _, checked ->
            presenter.onSoundsEnabledChanged(checked)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading so that later resumes do not reload again unless it
        // is set once more.
        if (reloadWhenResume && args.userId == -1) {
            reloadWhenResume = false
            presenter.loadProfile()
            presenter.loadMyAchievements()
        }
    }

    override fun init(profile: ProfileViewModel?) {
        updateSaveVisibility()
        // Order matters here. The scroll position is read before the model changes.
        // executePendingBindings applies the new model at once, so the adapter notification that
        // follows rebinds items against fresh data.
        preFirstVisibleAdapterPosition = binding.rvItems.firstVisibleAdapterPosition()
        binding.model = profile
        binding.executePendingBindings()
        binding.rvItems.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, Payload.ALL) }
    }

    override fun updateSaveVisibility() {
        binding.cardSave.visibility =
            if (presenter.userId == null && FirebaseAuth.getInstance().currentUser?.isAnonymous != false) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun editProfile(user: UserModel) {
        findNavController().navigate(ProfileFragmentDirections.actionProfileToProfileEdit(user))
    }

    override fun pickAvatar(current: AvatarModel) {
        activity?.showDialog(AvatarsDialog::class, bundle("id" to current.id), buildTag(AvatarsDialog::class))
    }

    override fun scrollToFirstAward(mode: ScrollMode) {
        // In IF_CLOSE_TO_START mode, the scroll is skipped unless the list was at position 0
        // before the last init. The scroll is repeated in post so it also takes effect after a
        // pending layout pass.
        if (mode == ScrollMode.IF_CLOSE_TO_START && preFirstVisibleAdapterPosition != 0) return
        binding.rvItems.scrollToPosition(0)
        binding.rvItems.post {
            binding.rvItems.scrollToPosition(0)
        }
    }

    fun onFavoritePaintingClick(view: ImageView, id: Int) {
        // Returns early if the thumbnail has no bitmap yet or the presenter has no favorite with
        // this id.
        val drawable = view.drawable as? BitmapDrawable ?: return
        val painting = presenter.favoritePainting(id) ?: return
        // Stores the thumbnail in the shared bitmap cache under the see_picture string as its key.
        CacheManager.bitmapCache[string(R.string.see_picture)] = drawable
        val location = Rect()
        val offset = Point()
        // location receives the view's visible rect in screen coordinates and offset its global
        // offset. Both are passed on to the viewer.
        view.getGlobalVisibleRect(location, offset)
        val bitmapRect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        val matrix = Matrix()
        // Builds a matrix that maps the full bitmap into the on-screen rect with center-crop
        // scaling. Its values are sent as both the start and end matrix.
        with(SmoothDrawableTransition2) { matrix.mapByScaleType(
            RectF(location),
            bitmapRect,
            ImageView.ScaleType.CENTER_CROP,
        ) }
        AppUtils.logEvent("favoriteFullScreenEnter", bundle("pictureId" to id.toString()))
        requireActivity().showActivity(
            PictureViewerActivity::class,
            bundle(
                "rect" to location,
                "location" to offset,
                "matrix" to FloatArray(9).also { matrix.getValues(it) },
                "endMatrix" to FloatArray(9).also { matrix.getValues(it) },
                "round" to getDp(8f),
                "title" to painting.author,
                "subtitle" to painting.painting,
            ),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
        )
        // Turns off the default activity transition animation for the launch above.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun onMyAwardsClick() {
        findNavController().navigate(ProfileFragmentDirections.actionProfileToReward(args.userId))
    }

    private fun onInstagramClick() {
        // Does nothing when the model, user or Instagram handle is missing, or when takeIfNotEmpty
        // yields null.
        activity?.showInstagramProfile(binding.model?.user?.instagram?.takeIfNotEmpty() ?: return)
    }
}
