/*
 * Declares an integer id that implementing types must expose.
 */
package com.briletec.artquiz.model

interface Identifiable {

    val id: Int
}
