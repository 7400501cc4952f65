/*
 * Holds one flag saying whether puzzle music is on, off by default.
 */
package com.briletec.artquiz.viewmodels

data class MusicSettingsViewModel(
        var puzzleMusicOn : Boolean = false
)
