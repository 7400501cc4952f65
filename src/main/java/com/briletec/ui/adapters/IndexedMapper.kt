package com.briletec.ui.adapters

/**
 * Maps between adapter positions and positions in the adapter's items (headers, cycling, ...).
 * By default both are the same.
 */
interface IndexedMapper {

    fun toItemsPosition(adapterPosition: Int): Int = adapterPosition

    fun toAdapterPosition(itemsPosition: Int): Int = itemsPosition

    companion object {
        val DEFAULT: IndexedMapper = object : IndexedMapper {}
    }
}
