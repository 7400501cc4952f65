package com.briletec.artquiz.screens

import android.os.Bundle
import android.view.View
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityUpdateBinding
import com.briletec.artquiz.presenters.UpdatePresenter
import com.briletec.artquiz.views.UpdateView
import com.briletec.utils.Utils
import moxy.ktx.moxyPresenter

/**
 * Shown when the server answers that this version is too old (code 6): the only way on is the
 * store page of the app.
 */
class UpdateActivity : ToolbarActivity<ActivityUpdateBinding>(R.layout.activity_update), UpdateView {
    private val presenter: UpdatePresenter by moxyPresenter { UpdatePresenter() }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setupEdgeToEdgeAsGeneral(binding.coordinator)
        findViewById<View>(R.id.btn_update)?.setOnClickListener {
            Utils.openApp(this)
        }
    }
}
