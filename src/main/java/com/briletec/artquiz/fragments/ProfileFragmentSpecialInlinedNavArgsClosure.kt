package com.briletec.artquiz.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments to the navArgs delegate
class ProfileFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {
    /**
     * Navigation arguments are required here; a fragment created without arguments throws
     * IllegalStateException instead of returning an empty bundle.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
