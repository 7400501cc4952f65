/*
 * Defines the app's main tabs, each with an icon, a title string and a navigation graph. It also
 * works out which tabs this device offers and where each tab sits among them.
 */
package com.briletec.artquiz.model

import androidx.annotation.NavigationRes
import androidx.annotation.StringRes
import com.briletec.artquiz.R
import com.briletec.artquiz.services.LiveArtWallpaper
import java.io.Serializable

enum class MainTab(val iconId: Int, @StringRes val titleId: Int, @NavigationRes val navId: Int): Serializable {
    CATEGORIES(R.drawable.ic_category, R.string.categories, R.navigation.nav_main),
    PUZZLES(R.drawable.ic_puzzle, R.string.puzzles, R.navigation.nav_puzzle),
    BATTLES(R.drawable.ic_battle, R.string.battles, R.navigation.nav_battles),
    PROFILE(R.drawable.ic_profile, R.string.profile, R.navigation.nav_profile),
    WALLPAPERS(R.drawable.ic_wallpaper, R.string.wallpapers, R.navigation.nav_wallpapers);

    /**
     * Rebuilds the supported list on every read, so it always reflects the current result of
     * isParallaxSupported.
     */
    val isSupported: Boolean
        get() {
            supportedValues().forEach { if(it.ordinal == this.ordinal) return true }
            return false
        }

    /**
     * Gives the position among supported tabs, not the ordinal. Because filter keeps declaration
     * order, the two match whenever every tab is supported.
     */
    val indexInSupported: Int
        get() {
            supportedValues().forEachIndexed { index, item ->
                if(item.ordinal == this.ordinal)
                    return index
            }

            // A tab that was filtered out gets -1. For example, without parallax WALLPAPERS
            // returns -1 while PROFILE keeps index 3.
            return -1
        }

    companion object {
        // The wallpapers tab is only offered where the parallax wallpaper works
        fun supportedValues(): List<MainTab> {
            return values().filter { it != WALLPAPERS || LiveArtWallpaper.isParallaxSupported() }
        }
    }
}
