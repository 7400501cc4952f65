/*
 * Shows one avatar as a selectable item: data binding fills the views from an AvatarModel, an
 * AvatarLoader flow streams images into ivAvatar, and ivSelector fades in or out depending on
 * whether the model's id matches selectedId(). A tap only passes the id to select; the highlight
 * itself is refreshed only by a full update or a SELECTOR payload.
 */
package com.briletec.artquiz.adapters.holders

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.adapters.setImageAnimated2
import com.briletec.artquiz.databinding.ItemAvatarBinding
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.screens.Payload
import com.briletec.artquiz.utils.AvatarLoader
import com.briletec.databinding.BindingHolder
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.utils.launchHere

class AvatarHolder(
    parent: ViewGroup,
    private val selectedId: () -> Int,
    private val select: (Int) -> Unit
) :
    BindingHolder<ItemAvatarBinding>(parent, R.layout.item_avatar) {
    private val avatarLoader = AvatarLoader()
    private var anim: ValueAnimator? = null

    init {
        binding.cvAvatar.setOnGroupSingleTap(500) {
            val model = item as AvatarModel
            select(model.id)
        }
    }

    private val model get() = item as AvatarModel

    override fun update(item: Any) {
        super.update(item)
        binding.model = model
        binding.executePendingBindings()
        // This is skipped when holderScope is null; every emission is pushed to ivAvatar, so a
        // placeholder can be followed by the real image.
        holderScope?.launchHere {
            avatarLoader.reloadAvatar(model).collect {
                setImageAnimated2(
                    binding.ivAvatar,
                    it.image,
                    null,
                    !it.isPlaceHolder,
                    null
                )
            }
        }
        updateSelector()
    }

    override fun update(item: Any, payloads: List<Any?>) {
        super.update(item, payloads)
        if (Payload.SELECTOR in payloads) {
            updateSelector()
        }
        // ALL only rebinds the model; it neither reloads the avatar nor touches the selector.
        if (Payload.ALL in payloads) {
            binding.model = model
            binding.executePendingBindings()
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        avatarLoader.clear()
    }

    private fun updateSelector() {
        val model = item as AvatarModel
        val willBeSelected = model.id == selectedId()
        // Cancelling first stops any fade still heading to the old target. For example, if alpha
        // is 0.4 partway through a fade-in and the item is now deselected, the new animator runs
        // from 0.4 to 0 over 200 ms.
        anim?.cancel()
        val target = if (willBeSelected) 1f else 0f
        if (target == binding.ivSelector.alpha) return
        anim = ValueAnimator.ofFloat(binding.ivSelector.alpha, target).apply {
            addUpdateListener {
                binding.ivSelector.alpha = it.animatedValue as Float
            }
            duration = 200
            start()
        }
    }
}
