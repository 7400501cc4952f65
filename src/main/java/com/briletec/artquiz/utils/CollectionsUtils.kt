/*
 * Adds small list and map helpers: in-place removal and reordering on mutable lists, an indexed
 * search and a map copy.
 */
package com.briletec.artquiz.utils

fun <T> MutableList<T>.removeAll(predicate: (T) -> Boolean): List<T> {
    val removed = arrayListOf<T>()
    var i = 0
    while (i < size) {
        val item = get(i)
        if (predicate(item)) {
            removed += item
            // The index stays put after a removal because later items shift left, so removing 2
            // from [1, 2, 2, 3] catches both twos.
            removeAt(i)
        } else {
            ++i
        }
    }
    return removed
}

fun <T> List<T>.indexOfFirstIndexed(predicate: (index: Int, item: T) -> Boolean): Int {
    for (i in 0 until size) {
        if (predicate(i, get(i))) {
            return i
        }
    }
    return -1
}

fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    val temp = get(index1)
    set(index1, get(index2))
    set(index2, temp)
}

fun <T> MutableList<T>.move(fromIndex: Int, toIndex: Int) {
    val item = removeAt(fromIndex)
    add(toIndex, item)
}

fun <K, V> Map<K, V>.toHashMap() = HashMap(this)
