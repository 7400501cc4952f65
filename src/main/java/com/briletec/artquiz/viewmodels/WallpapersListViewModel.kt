/*
 * Groups captioned wallpapers under an optional title; items defaults to an empty list.
 */
package com.briletec.artquiz.viewmodels

data class WallpapersListViewModel(
        var title: String? = null,
        var items: List<WallpaperTextViewModel> = listOf())
