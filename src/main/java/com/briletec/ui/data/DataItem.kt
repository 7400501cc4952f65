/*
 * Sealed list entries whose data is wrapped as an item, a header or a footer.
 */
package com.briletec.ui.data

sealed class DataItem {
    abstract val data: Any

    data class Item(override val data: Any) : DataItem()
    data class Header(override val data: Any) : DataItem()
    data class Footer(override val data: Any) : DataItem()
}
