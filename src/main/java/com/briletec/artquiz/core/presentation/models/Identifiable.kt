/*
 * Gives a model a string serial, which the list helpers use to match old items with new ones.
 */
package com.briletec.artquiz.core.presentation.models

interface Identifiable {
    val serial: String
}
