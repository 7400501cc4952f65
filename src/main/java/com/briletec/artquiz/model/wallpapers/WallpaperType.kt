package com.briletec.artquiz.model.wallpapers

import android.Manifest
import android.graphics.drawable.Drawable
import com.briletec.artquiz.drawables.MonetDrawable
import com.briletec.artquiz.drawables.Parallax3DDrawable
import com.briletec.artquiz.drawables.ParallaxDrawable
import com.briletec.artquiz.drawables.SuprematismDrawable
import com.briletec.artquiz.drawables.TwoSquaresDrawable
import com.briletec.artquiz.drawables.kandinsky.KandinskyDrawable
import com.briletec.artquiz.drawables.severalcircles.SeveralCirclesDrawable
import com.google.gson.annotations.SerializedName

/**
 * Kind of a live wallpaper: picks the drawable that draws it. The server sends the type by id.
 */
enum class WallpaperType(val id: Int) {
    @SerializedName("0") PARALLAX(0),
    @SerializedName("1") PARALLAX_3D(1),
    @SerializedName("2") KANDINSKY(2),
    @SerializedName("3") TWO_SQUARES(3),
    @SerializedName("4") SUPREMATISM(4),
    @SerializedName("5") SEVERAL_CIRCLES(5),
    @SerializedName("6") MONET(6);

    /** Music wallpapers listen to the microphone. */
    fun isMusic(): Boolean = this == SUPREMATISM

    /** Touchable wallpapers react to touches on the home screen. */
    fun isTouchable(): Boolean = this == SEVERAL_CIRCLES

    companion object {
        fun of(id: Int): WallpaperType? = values().find { it.id == id }

        fun of(drawable: Drawable?): WallpaperType? = when (drawable) {
            is Parallax3DDrawable -> PARALLAX_3D
            is ParallaxDrawable -> PARALLAX
            is MonetDrawable -> MONET
            is KandinskyDrawable -> KANDINSKY
            is TwoSquaresDrawable -> TWO_SQUARES
            is SuprematismDrawable -> SUPREMATISM
            is SeveralCirclesDrawable -> SEVERAL_CIRCLES
            else -> null
        }

        /** Runtime permissions the wallpaper of this type needs, or null when none. */
        fun permissionsOf(type: WallpaperType?): Array<String>? =
            if (type?.isMusic() == true) arrayOf(Manifest.permission.RECORD_AUDIO) else null

        fun permissionsOf(drawable: Drawable?): Array<String>? = permissionsOf(of(drawable))
    }
}
