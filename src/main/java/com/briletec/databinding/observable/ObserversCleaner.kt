/*
 * Collects cleanup lambdas and runs them in the order they were added when clean is called. A
 * sub-cleaner is cleaned whenever its parent is.
 */
package com.briletec.databinding.observable

class ObserversCleaner {
    private val handlers = mutableListOf<() -> Unit>()
    operator fun plusAssign(cleanHandler: () -> Unit) {
        handlers += cleanHandler
    }

    fun clean() {
        handlers.forEach { it() }
    }

    fun subCleaner() = ObserversCleaner().also { subCleaner -> handlers += { subCleaner.clean() } }
}
