/*
 * Builds an ObservableMutableList holding a copy of the given elements.
 */
@file:JvmName("ObservableMutableListKt")

package com.briletec.databinding.observable

fun <T> observableMutableListOf(vararg elements: T) = ObservableMutableList(elements.asList())
