/*
 * Lets a ProfileFragment be passed where an (ImageView, Int) -> Unit callback is required.
 */
package com.briletec.artquiz.fragments

import android.widget.ImageView

// Bound reference to ProfileFragment::onFavoritePaintingClick
internal class ProfileFragmentOnViewCreatedClosure8(
    private val receiver: Any?
) : (ImageView, Int) -> Unit {
    /**
     * A receiver that is null or not a ProfileFragment makes the cast throw.
     */
    override fun invoke(imageView: ImageView, position: Int) {
        (receiver as ProfileFragment).onFavoritePaintingClick(imageView, position)
    }
}
