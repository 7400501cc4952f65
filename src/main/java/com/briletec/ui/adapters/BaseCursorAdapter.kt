/*
 * Exposes an in-memory list through Android's CursorAdapter by building a one-column cursor whose
 * rows hold list indices, not data. runQuery filters items with matchQuery and swaps in that
 * cursor; the cursor callbacks map each row back to its list element and pass it to the
 * Model-typed abstract methods. The adapter starts with no cursor, so nothing shows until runQuery
 * runs.
 */
package com.briletec.ui.adapters

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.BaseColumns
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter

abstract class BaseCursorAdapter<Model>(val context: Context, var items: List<Model>) : CursorAdapter(context, null, 0) {

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View {
        return newView(context, getItem(cursor), parent)
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        getItem(cursor)?.let { bindView(view, context, it) }
    }

    override fun convertToString(cursor: Cursor): CharSequence? {
        return getItem(cursor)?.let { convertToString(it) }
    }

    abstract fun bindView(view: View, context: Context, item: Model)
    abstract fun newView(context: Context, item: Model?, parent: ViewGroup): View
    abstract fun convertToString(item: Model): CharSequence?
    abstract fun matchQuery(item: Model, query: String): Boolean

    fun runQuery(query: String) {
        // Each row stores the item's index in items; with items [a, b, c] and a query matching a
        // and c, the rows are 0 and 2, so adapter position 1 resolves to c.
        val matrixCursor = MatrixCursor(arrayOf(BaseColumns._ID))
        for ((i, item) in items.withIndex()) {
            if (matchQuery(item, query)) {
                matrixCursor.addRow(arrayOf(i))
            }
        }
        changeCursor(matrixCursor)
    }

    private fun getItem(cursor: Cursor?) : Model? {
        if(cursor == null) return null
        val position = cursor.getInt(0)
        // An index outside items yields null instead of throwing.
        return if (position in 0 until items.size) items[position] else null
    }

    fun getItemByPosition(position: Int) : Model? {
        return getItem(getItem(position) as? Cursor)
    }

    fun getItemByName(name: String, ignoreCase: Boolean = false) : Model? {
        // Walks the adapter's own cursor, so its position is left moved afterward.
        val cursor = cursor ?: return null
        if (!cursor.moveToFirst()) return null
        do {
            if (getItemName(cursor).equals(name, ignoreCase)) return getItem(cursor)
        } while (cursor.moveToNext())
        return null
    }

    private fun getItemName(cursor: Cursor) = convertToString(cursor)?.toString().orEmpty()
}
