/*
 * Launches coroutines on Dispatchers.Main; top-level overloads take the scope explicitly for Java
 * callers.
 */
package com.briletec.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kotlin extensions for launching coroutines in UI scope.
 */
fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit) = launch(Dispatchers.Main, block = block)

/**
 * UNDISPATCHED runs the block immediately on the caller's thread until its first suspension, then
 * resumes on Main.
 */
fun CoroutineScope.launchHere(block: suspend CoroutineScope.() -> Unit) = launch(
        Dispatchers.Main,
        CoroutineStart.UNDISPATCHED,
        block
)

/**
 * JvmName keeps this from clashing with the extension's identical JVM signature.
 */
@JvmName("launchUIIn")
fun launchUI(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launchUI(block)

@JvmName("launchHereIn")
fun launchHere(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launchHere(block)
