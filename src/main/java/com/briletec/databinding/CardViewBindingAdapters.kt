/*
 * Lets layouts set a CardView's elevation through a data-binding attribute.
 */
package com.briletec.databinding

import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter

@BindingAdapter("bind:cardElevationCompat")
fun setCardElevation(cardView: CardView, elevation: Float) {
    cardView.cardElevation = elevation
}
