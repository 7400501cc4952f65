/*
 * HashMap of data bindings keyed by Int. A lookup hides any binding whose root view has a parent,
 * so get returns null both for a missing key and for an attached view.
 */
package com.briletec.artquiz.screens

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding

/**
 * Silences the lint advice to use SparseArray for Int keys.
 */
@SuppressLint("UseSparseArrays")
class MainActivityViewCacheClosure internal constructor() : HashMap<Int, ViewDataBinding>() {

    // Only bindings whose root is currently detached are handed out.
    override fun get(key: Int): ViewDataBinding? {
        val view = super.get(key)
        if (view == null) {
            return null
        } else if (view.root.parent != null) {
            return null
        }
        return view
    }
}
