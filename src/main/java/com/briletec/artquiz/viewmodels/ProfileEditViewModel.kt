/*
 * Holds the user being edited, country choices, per-field error messages and an avatar.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import com.briletec.artquiz.model.battles.UserModel

data class ProfileEditViewModel(
        var user: UserModel,
        var countires: List<String> = emptyList(),
        var nameError: String? = null,
        var countryError: String? = null,
        var instagramError: String? = null,
        var avatar: Drawable? = null
) {
    /**
     * Clears only the name and Instagram errors; countryError keeps its value.
     */
    fun clearErrors() {
        nameError = null
        instagramError = null
    }
}
