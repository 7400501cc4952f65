/*
 * Holds four mutable side spacings; one constructor argument sets all sides, and it is empty only
 * when all are zero.
 */
package com.briletec.ui.viewmodels

data class Indents(var start: Int = 0, var top: Int = 0, var end: Int = 0, var bottom: Int = 0) {
    constructor(all: Int) : this(all, all, all, all)

    val isEmpty: Boolean
        get() = start == 0 && top == 0 && end == 0 && bottom == 0

    val isNotEmpty: Boolean get() = !isEmpty
}
