/*
 * Lists the states an element can be in.
 */
package com.briletec.artquiz.viewmodels

enum class ElementState {
    RIGHT, WRONG, NOT_PLACED
}
