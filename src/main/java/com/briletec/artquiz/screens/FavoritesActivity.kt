/*
 * Shows the user's favourite paintings in a list and opens a tapped painting in a full-screen
 * viewer. onCreate sets up edge-to-edge layout, the refresh colours and an adapter that maps
 * FavoriteViewModel items to the item_favorite layout. The presenter then calls init to bind the
 * list model and add an empty-state decoration. When it calls showPainting, the activity measures
 * where the tapped thumbnail sits on screen and passes that geometry to PictureViewerActivity, so
 * the viewer can start from the thumbnail's position.
 */
package com.briletec.artquiz.screens

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.briletec.artquiz.R
import com.briletec.artquiz.controls.SmoothDrawableTransition2
import com.briletec.artquiz.databinding.ActivityFavoritesBinding
import com.briletec.artquiz.presenters.FavoritesPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.FavoriteViewModel
import com.briletec.artquiz.viewmodels.FavoritesViewModel
import com.briletec.artquiz.views.FavoritesView
import com.briletec.databinding.adapterlayout.Adapter
import com.briletec.databinding.adapterlayout.AdapterLayoutGlobalSettings
import com.briletec.databinding.adapterlayout.HolderBuilder
import com.briletec.databinding.adapterlayout.viewTypeOf
import com.briletec.ui.decorations.EmptyDecoration
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.showActivity
import com.briletec.utils.bundle
import com.briletec.utils.getDp
import moxy.ktx.moxyPresenter

class FavoritesActivity : ToolbarActivity<ActivityFavoritesBinding>(R.layout.activity_favorites), FavoritesView {

    private val presenter: FavoritesPresenter by moxyPresenter {
        // The presenter's input is read back from the launching intent with
        // FavoritesIn.fromIntent.
        FavoritesIn.fromIntent(intent).let(::FavoritesPresenter)
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        window.setupEdgeToEdgeAsGeneral(binding.root, binding.toolbar, binding.rvItems)
        binding.srlItems.setColorSchemeResources(R.color.picton_blue)

        binding.rvItems.adapter = Adapter {
            val viewModelVariableId = AdapterLayoutGlobalSettings.viewModelVariableId
            holders[viewTypeOf(FavoriteViewModel::class)] = HolderBuilder.of(R.layout.item_favorite, viewModelVariableId)
        }
    }

    override fun init(model: FavoritesViewModel) {
        binding.model = model
        binding.executePendingBindings()

        binding.rvItems.addItemDecoration(EmptyDecoration(this, R.layout.item_favorites_empty))
    }

    override fun showPainting(paintingId: Int, adapterPosition: Int, imageBounds: RectF, title: String?, subtitle: String?) {
        // Returns without opening anything if that adapter position has no bound view holder, for
        // example when the row is scrolled out of view, or if the row has no iv_painting view.
        val origin = binding.rvItems.findViewHolderForAdapterPosition(adapterPosition)?.itemView?.findViewById<View>(R.id.iv_painting) ?: return
        val offset = Point()
        val bounds = Rect().let {
            // Fills the rect with the thumbnail's visible area in global coordinates and the point
            // with the view's global offset.
            origin.getGlobalVisibleRect(it, offset)
            return@let it
        }
        val startMatrix = Matrix().apply {
            // Builds the start matrix with SmoothDrawableTransition2.mapByScaleType from the
            // visible bounds and the image bounds, using CENTER_CROP to match the thumbnail.
            with(SmoothDrawableTransition2) { mapByScaleType(RectF(bounds), imageBounds, ImageView.ScaleType.CENTER_CROP) }
        }

        AppUtils.logEvent("favoriteFullScreenEnter", bundle("pictureId" to paintingId.toString()))
        // "matrix" and "endMatrix" both receive the same nine values copied from startMatrix. With
        // FLAG_ACTIVITY_CLEAR_TOP, an existing viewer instance in the task is brought forward and
        // the activities above it are cleared.
        showActivity<PictureViewerActivity>(
                bundle(
                        "rect" to bounds,
                        "location" to offset,
                        "matrix" to FloatArray(9).also { startMatrix.getValues(it) },
                        "endMatrix" to FloatArray(9).also { startMatrix.getValues(it) },
                        "round" to getDp(8f),
                        "title" to title,
                        "subtitle" to subtitle
                ), flags = FLAG_ACTIVITY_CLEAR_TOP
        )
        // Turns off the system window animation for this switch.
        overridePendingTransition(0, 0)
    }
}
