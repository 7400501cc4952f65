/*
 * Describes an integer range walked one step at a time toward end.
 */
package com.briletec.artquiz.puzzle

data class Dir(
    val start: Int,
    val end: Int
){
    val orientation: Int
        get() = if (start < end){
            1
        }else {
            -1
        }

    operator fun iterator() = object :Iterator<Int>{
        var cur = start
        override fun hasNext() = cur != end
        override fun next():Int {
            // Start is excluded and end included: 2 dirTo 5 yields 3, 4, 5, and equal bounds yield
            // nothing.
            cur += orientation
            return cur
        }

    }
}

infix fun Int.dirTo(end:Int):Dir = Dir(start = this, end)
