/*
 * Holds the color resource used for a single game's dots.
 */
package com.briletec.artquiz.screens

import androidx.annotation.ColorRes

data class SingleGameTheme(@ColorRes val dotColor: Int)
