/*
 * A shared click listener that ignores every click and does nothing.
 */
package com.briletec.artquiz.screens

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
