/*
 * Binds a PictureDescrViewModel into item_picture_descr; full updates always rebind, while partial
 * updates rebind only when Payload.ALL is present.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemPictureDescrBinding
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.viewmodels.PictureDescrViewModel
import com.briletec.databinding.BindingHolder

class PictureDescrHolder(parent: ViewGroup) : BindingHolder<ItemPictureDescrBinding>(parent, R.layout.item_picture_descr) {

    override fun update(item: Any) {
        super.update(item)
        updateAll()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        // Payloads without Payload.ALL, such as an empty list, cause no rebind in this method.
        if (Payload.ALL in payloads)
            updateAll()
    }

    private fun updateAll() {
        binding.model = model
        binding.executePendingBindings()
    }

    private val model get() = item as PictureDescrViewModel
}
