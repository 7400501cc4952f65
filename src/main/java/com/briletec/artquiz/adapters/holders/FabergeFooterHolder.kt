/*
 * Shows the fixed item_faberge_footer layout; it overrides no update method and holds no model.
 */
package com.briletec.artquiz.adapters.holders

import android.view.ViewGroup
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ItemFabergeFooterBinding
import com.briletec.databinding.BindingHolder

class FabergeFooterHolder(parent: ViewGroup) : BindingHolder<ItemFabergeFooterBinding>(parent, R.layout.item_faberge_footer) {


}
