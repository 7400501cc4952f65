package com.briletec.ui.utils

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

// Property and argument forms of the insets getters in InsetsUtils.kt.

val WindowInsetsCompat.statusBar: Insets get() = getInsets(WindowInsetsCompat.Type.statusBars())

val WindowInsetsCompat.navigationBars: Insets get() = getInsets(WindowInsetsCompat.Type.navigationBars())

val WindowInsetsCompat.stableStatusBar: Insets get() = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())

val WindowInsetsCompat.stableNavigationBars: Insets get() = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())

fun statusBar(insets: WindowInsetsCompat): Insets = insets.statusBar

fun navigationBars(insets: WindowInsetsCompat): Insets = insets.navigationBars

fun mandatorySystemGestures(insets: WindowInsetsCompat): Insets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
