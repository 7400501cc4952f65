/*
 * Keeps an ArrayList that reports each change to registered data-binding list listeners, and can
 * reshape itself into a new list through DiffUtil. Each overridden mutator first calls the
 * ArrayList method and then tells a ListChangeRegistry which range changed. Bulk removals and sort
 * report a whole-list change instead. transferTo runs calculateDiff, which turns DiffUtil's update
 * stream into Operation objects and corrects their new-list indices, and then dispatchUpdates
 * replays those operations through the notifying mutators.
 */
package com.briletec.databinding.observable

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.function.Predicate

open class ObservableMutableList<T> : ArrayList<T>, ObservableList<T> {
    constructor() : super()
    constructor(c: Collection<out T>) : super(c)

    override val size: Int
        get() = super.size

    /**
     * Joins elements with ", " and no surrounding brackets, unlike the ArrayList form.
     */
    override fun toString(): String = joinToString { it.toString() }

    /**
     * Mutators report to this registry only after the ArrayList change, so listeners read the
     * updated list.
     */
    private val callbacks = ListChangeRegistry()

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        callbacks.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        callbacks.remove(callback)
    }

    override fun add(element: T): Boolean {
        val result = super.add(element)
        // After appending, size - 1 is the new element's index, so appending to a 3-element list
        // reports position 3 with count 1.
        callbacks.notifyInserted(this, size - 1, 1)
        return result
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        callbacks.notifyInserted(this, index, 1)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val oldSize = size
        val result = super.addAll(elements)
        if (result) {
            // Counts from the size before appending, so adding 2 items to a list of 5 reports one
            // range of 2 starting at 5.
            callbacks.notifyInserted(this, oldSize, size - oldSize)
        }
        return result
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val result = super.addAll(index, elements)
        if (result) {
            callbacks.notifyInserted(this, index, elements.size)
        }
        return result
    }

    override fun clear() {
        val oldSize = size
        super.clear()
        if (oldSize != 0) {
            callbacks.notifyRemoved(this, 0, oldSize)
        }
    }

    override fun removeAt(index: Int): T {
        val result = super.removeAt(index)
        callbacks.notifyRemoved(this, index, 1)
        return result
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            // Goes through removeAt so that one removal is reported at the found index. Only the
            // first equal element is removed.
            removeAt(index)
            true
        } else false
    }

    override operator fun set(index: Int, element: T): T {
        val result = super.set(index, element)
        callbacks.notifyChanged(this, index, 1)
        return result
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        callbacks.notifyRemoved(this, fromIndex, toIndex - fromIndex)
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val result = super.removeAll(elements)
        // Removed positions can be scattered, so listeners get a whole-list change instead of
        // ranges. retainAll, removeIf and sort do the same.
        if (result) callbacks.notifyChanged(this)
        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        val result = super.retainAll(elements)
        if (result) callbacks.notifyChanged(this)
        return result
    }

    override fun removeIf(filter: Predicate<in T>): Boolean {
        val result = super<ArrayList>.removeIf(filter)
        if (result) callbacks.notifyChanged(this)
        return result
    }

    override fun sort(c: Comparator<in T>?) {
        super<ArrayList>.sort(c)
        callbacks.notifyChanged(this)
    }

    fun move(fromIndex: Int, toIndex: Int) {
        // Calls the ArrayList methods directly so that no separate removal and insertion events
        // fire, and listeners see only the single move. toIndex is a position in the list after
        // the removal.
        super.add(toIndex, super.removeAt(fromIndex))
        callbacks.notifyMoved(this, fromIndex, toIndex, 1);
    }

    /**
     * Matched items whose contents differ stay in place and are passed to onChange as (current,
     * new), so the caller updates them.
     */
    fun transferTo(
        newItems: List<T>,
        sameItems: (T, T) -> Boolean,
        onChange: (T, T) -> Unit,
        sameContents: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem }
    ) = dispatchUpdates(
        calculateDiff(newItems, sameItems, sameContents),
        newItems,
        onChange
    )

    /**
     * Computes the diff on dispatcher, then applies it in the caller's context after withContext
     * returns. The operations describe the list as it was read during the diff.
     */
    suspend fun transferToAsync(
        newItems: List<T>,
        sameItems: (T, T) -> Boolean,
        onChange: (T, T) -> Unit,
        sameContents: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem },
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ) = dispatchUpdates(
        withContext(dispatcher) {
            calculateDiff(newItems, sameItems, sameContents)
        },
        newItems,
        onChange
    )

    private fun calculateDiff(
        newItems: List<T>,
        sameItems: (T, T) -> Boolean,
        sameContents: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem }
    ): List<Operation> {
        // DiffUtil.calculateDiff with only a callback also detects moves, which arrive below as
        // onMoved.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = this@ObservableMutableList.size
            override fun getNewListSize(): Int = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                sameItems(this@ObservableMutableList[oldItemPosition], newItems[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                sameContents(this@ObservableMutableList[oldItemPosition], newItems[newItemPosition])
        })
        val operations = mutableListOf<Operation>()
        // Each position in this stream refers to the list as already changed by the earlier
        // callbacks. Each Operation therefore stores a current-list position, and its new-list
        // index starts equal to that position.
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                repeat(count) { index ->
                    val i = position + index
                    operations.add(InsertOperation(i, i))
                }
            }

            override fun onRemoved(position: Int, count: Int) {
                repeat(count) {
                    // A run of removals repeats the same position, because each removal shifts the
                    // following items down.
                    operations.add(RemoveOperation(position))
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                operations.add(MoveOperation(fromPosition, toPosition))
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                repeat(count) { index ->
                    val i = position + index
                    operations.add(ChangeOperation(i, i))
                }
            }
        })
        // Adjust each new-list index for the operations that are applied after it
        for (index in operations.indices) {
            val operation = operations[index]
            if (operation is NewItemsDependentOperation) {
                // Each later operation shifts the tracked index, so after the loop it points into
                // newItems. The cost is quadratic in the operation count.
                for (index2 in index + 1..operations.lastIndex) {
                    operation.applyNextOperation(operations[index2])
                }
            }
        }
        return operations
    }

    private fun dispatchUpdates(
        operations: List<Operation>,
        newItems: List<T>,
        onChange: (T, T) -> Unit
    ) {
        // Operations run in DiffUtil's order through the notifying add, removeAt and move, so each
        // step emits its own event. A ChangeOperation only calls onChange.
        operations.forEach { operation ->
            when (operation) {
                is InsertOperation -> {
                    add(operation.oldItemsIndex, newItems[operation.newItemsIndex])
                }
                is RemoveOperation -> {
                    removeAt(operation.oldItemsIndex)
                }
                is MoveOperation -> {
                    move(operation.fromIndex, operation.toIndex)
                }
                is ChangeOperation -> {
                    onChange(
                        this@ObservableMutableList[operation.oldItemsIndex],
                        newItems[operation.newItemsIndex]
                    )
                }
            }
        }
    }

    private interface Operation {
        /**
         * Maps a tracked index from before this operation to after it. The default keeps the
         * index, which is what ChangeOperation uses.
         */
        fun modifyNewItemsIndex(currentNewItemsIndex: Int): Int = currentNewItemsIndex
    }

    private class RemoveOperation(val oldItemsIndex: Int) : Operation {
        /**
         * A removal at 2 turns a tracked index 5 into 4, and indices up to 2 stay.
         */
        override fun modifyNewItemsIndex(currentNewItemsIndex: Int): Int =
            if (oldItemsIndex < currentNewItemsIndex) currentNewItemsIndex - 1 else currentNewItemsIndex

        override fun toString(): String = "remove from $oldItemsIndex"
    }

    private abstract class NewItemsDependentOperation(var newItemsIndex: Int) : Operation {
        fun applyNextOperation(next: Operation) {
            newItemsIndex = next.modifyNewItemsIndex(newItemsIndex)
        }
    }

    private class InsertOperation(val oldItemsIndex: Int, newItemsIndex: Int) :
        NewItemsDependentOperation(newItemsIndex) {
        /**
         * An insert at 3 moves a tracked index of 3 or more up by one, so 3 becomes 4 and 2 stays.
         */
        override fun modifyNewItemsIndex(currentNewItemsIndex: Int): Int =
            if (oldItemsIndex <= currentNewItemsIndex) currentNewItemsIndex + 1 else currentNewItemsIndex

        override fun toString(): String = "insert to $oldItemsIndex from $newItemsIndex"
    }

    private class MoveOperation(val fromIndex: Int, val toIndex: Int) : Operation {
        /**
         * Moving 1 to 3 shifts 2 and 3 down to 1 and 2 and sends 1 to 3. Moving 3 to 1 shifts 1
         * and 2 up and sends 3 to 1. Other indices stay.
         */
        override fun modifyNewItemsIndex(currentNewItemsIndex: Int): Int = currentNewItemsIndex.let {
            if (it in (fromIndex + 1)..toIndex) {
                it - 1
            } else if (it in toIndex..(fromIndex - 1)) {
                it + 1
            } else if (it == fromIndex) {
                toIndex
            } else {
                it
            }
        }

        override fun toString(): String = "move from $fromIndex to $toIndex"
    }

    private class ChangeOperation(val oldItemsIndex: Int, newItemsIndex: Int) :
        NewItemsDependentOperation(newItemsIndex) {
        override fun toString(): String = "change $oldItemsIndex to $newItemsIndex"
    }
}
