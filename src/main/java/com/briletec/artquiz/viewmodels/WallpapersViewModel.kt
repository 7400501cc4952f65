/*
 * Bundles four wallpaper lists and a music-running flag; each has-property reports whether its
 * list holds any item.
 */
package com.briletec.artquiz.viewmodels

data class WallpapersViewModel(
        var items: List<WallpaperViewModel> = listOf(),
        var liveItems: List<LivePreviewViewModel> = listOf(),
        var monetItems: List<WallpaperViewModel> = listOf(),
        var musicItems: List<LivePreviewViewModel> = listOf(),
        var musicIsRunning: Boolean = false) {

    /**
     * Only liveItems decides has4D; items has no matching flag.
     */
    val has4D get() = liveItems.isNotEmpty()
    val hasMonet get() = monetItems.isNotEmpty()
    val hasMusic get() = musicItems.isNotEmpty()
}
