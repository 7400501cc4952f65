package com.briletec.artquiz.fragments

import android.os.Bundle
import android.view.View
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.LivePreviewsAdapter
import com.briletec.artquiz.adapters.WallpapersAdapter
import com.briletec.artquiz.databinding.FragmentWallpapersBinding
import com.briletec.artquiz.presenters.WallpapersPresenter
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.screens.PreviewsActivity
import com.briletec.artquiz.screens.WallpapersListActivity
import com.briletec.artquiz.viewmodels.WallpapersViewModel
import com.briletec.artquiz.views.WallpapersView
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.utils.bundle
import moxy.ktx.moxyPresenter

/**
 * The wallpapers tab: parallax and Monet wallpapers as lists, live and music wallpapers as pages.
 * A tap opens the previews at that wallpaper; "more" opens the full parallax list.
 */
class WallpapersFragment :
    ToolbarFragment<FragmentWallpapersBinding>(R.layout.fragment_wallpapers),
    WallpapersView {

    companion object {
        /** Set when wallpapers changed elsewhere; the tab reloads on its next resume. */
        var reloadWhenResume = false
    }

    private val presenter by moxyPresenter { WallpapersPresenter() }

    private val parallaxAdapter = WallpapersAdapter(::onItemClick)
    private val monetAdapter = WallpapersAdapter(::onItemClick)
    private val liveAdapter = LivePreviewsAdapter(::onItemClick)
    private val musicAdapter = LivePreviewsAdapter(::onItemClick)

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        setupEdgeToEdgeAsGenerale()
        binding.rvParallax.adapter = parallaxAdapter
        binding.rvMonet.adapter = monetAdapter
        binding.viewpager.adapter = liveAdapter
        binding.viewpagerMusic.adapter = musicAdapter
        binding.btnMore.setOnGroupSingleTap {
            context?.showActivity(WallpapersListActivity::class)
        }
    }

    override fun onResume() {
        super.onResume()
        if (reloadWhenResume) {
            reloadWhenResume = false
            presenter.reloadCurrent()
        }
    }

    override fun init(model: WallpapersViewModel) {
        binding.model = model
        parallaxAdapter.submitList(model.items)
        monetAdapter.submitList(model.monetItems)
        liveAdapter.submitList(model.liveItems)
        musicAdapter.submitList(model.musicItems)
    }

    override fun scrollParallaxToStart() {
        binding.rvParallax.scrollToPosition(0)
    }

    override fun updateAll() {
        listOf(parallaxAdapter, monetAdapter).forEach { it.notifyItemRangeChanged(0, it.itemCount, Payload.ALL) }
        listOf(liveAdapter, musicAdapter).forEach { it.notifyItemRangeChanged(0, it.itemCount, Payload.ALL) }
    }

    private fun onItemClick(id: Int) {
        context?.showActivity(PreviewsActivity::class, bundle("id" to id))
    }
}
