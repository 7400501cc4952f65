package com.briletec.artquiz.screens

import android.os.Bundle
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.WallpapersTextAdapter
import com.briletec.artquiz.databinding.ActivityWallpapersListBinding
import com.briletec.artquiz.presenters.WallpapersListPresenter
import com.briletec.artquiz.viewmodels.WallpapersListViewModel
import com.briletec.artquiz.views.WallpapersListView
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.showActivity
import com.briletec.utils.bundle
import moxy.ktx.moxyPresenter

/**
 * The full list of parallax wallpapers; a tap opens the previews at that wallpaper.
 */
class WallpapersListActivity : ToolbarActivity<ActivityWallpapersListBinding>(R.layout.activity_wallpapers_list),
    WallpapersListView {

    companion object {
        /** Set when wallpapers changed elsewhere; the list reloads on its next resume. */
        var reloadWhenResume = false
    }

    private val presenter by moxyPresenter { WallpapersListPresenter() }

    private val adapter = WallpapersTextAdapter(::onItemClick)

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        window.setupEdgeToEdgeAsGeneral(binding.root, binding.toolbar, binding.rvItems)
        binding.rvItems.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (reloadWhenResume) {
            reloadWhenResume = false
            presenter.reloadCurrent()
        }
    }

    override fun init(model: WallpapersListViewModel?) {
        binding.model = model
        adapter.submitList(model?.items)
    }

    override fun updateAll() {
        adapter.notifyItemRangeChanged(0, adapter.itemCount, Payload.ALL)
    }

    private fun onItemClick(id: Int) {
        showActivity(PreviewsActivity::class, bundle("id" to id))
    }
}
