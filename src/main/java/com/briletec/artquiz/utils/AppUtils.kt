package com.briletec.artquiz.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.withScale
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.briletec.artquiz.BuildConfig
import com.briletec.artquiz.R
import com.briletec.artquiz.fragments.BattlesFragment
import com.briletec.artquiz.fragments.CategoriesFragment
import com.briletec.artquiz.fragments.LevelsFragment
import com.briletec.artquiz.fragments.ProfileFragment
import com.briletec.artquiz.fragments.PuzzleHistoryListFragment
import com.briletec.artquiz.fragments.WallpapersFragment
import com.briletec.artquiz.model.CategoryDetails
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.UserType
import com.briletec.artquiz.screens.MainActivity
import com.briletec.artquiz.screens.WallpapersListActivity
import com.briletec.requests.http.HttpHelper
import com.briletec.requests.http.HttpImageRequest
import com.briletec.ui.discovery.DiscoveryView
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.cDrawable
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.showActivity
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import com.briletec.utils.dp
import com.briletec.utils.launchUI
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

object AppUtils {
    fun addHost(url: String?): String {
        return when {
            url.isNullOrEmpty() -> ""
            url.startsWith("http") || url.contains("://") -> url
            else -> "https://app-host.example/" + url.trimStart('/')
        }
    }

    /**
     * Clears the user state and persists it before clearing cookies. It then restarts MainActivity
     * with CLEAR_TASK|NEW_TASK, so no activity from the old session stays on the back stack.
     */
    fun logout() {
        Settings.user = null
        Settings.userType = UserType.USER
        Settings.lastEventId = null

        Settings.isUserIdSentToFB = false
        Settings.save()
        Settings.save()

        HttpHelper.clearCookies()

        // NEW_TASK is needed because Utils.context is not an Activity context.
        showActivity(Utils.context, MainActivity::class, null, flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun buildTextButtonBackground(): RippleDrawable =
        RippleDrawable(
            ColorStateList.valueOf(color(R.color.picton_blue_12)),
            ColorDrawable(Color.TRANSPARENT),
            drawable(R.drawable.rect_white_round_27)
        )

    fun reloadUsersDataWhenResume() {
        LevelsFragment.reloadWhenResume = true
        CategoriesFragment.reloadWhenResume = true
        ProfileFragment.reloadWhenResume = true
        BattlesFragment.reloadWhenResume = true
        // WallpapersFragment is flagged only on API 26 and above. The other screens are flagged on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WallpapersFragment.reloadWhenResume = true
        }
        WallpapersListActivity.reloadWhenResume = true
        PuzzleHistoryListFragment.reloadWhenResume = true
    }

    /**
     * Animation is wanted only when the image is neither in the in-memory bitmap cache nor in
     * CacheManager's store, meaning it will actually be loaded.
     */
    fun needAnimation(url: String?): Boolean {
        if (url == null) return false

        val cacheKey = HttpImageRequest(url).cacheKey
        return CacheManager.bitmapCache[cacheKey] == null && !CacheManager.containsKey(cacheKey)
    }

    fun buildDiagonalGradientShape(context: Context, @ColorInt color1: Int, @ColorInt color2: Int): Drawable {
        val r = 27f.dp
        val shape = RoundRectShape(FloatArray(8) { r }, null, null)
        val shapeDrawable = ShapeDrawable(shape)
        var lastWidth = 0
        var lastHeight = 0
        // Placeholder shader, replaced on the first resize with real bounds, so the factory always
        // has a non-null shader to return.
        var lastShader: Shader = LinearGradient(0f, 0f, 1f, 0f, color1, color2, Shader.TileMode.CLAMP)
        shapeDrawable.shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // Rebuilds the bitmap shader only when the bounds change, so repeated resize calls
                // with the same size reuse lastShader instead of allocating two bitmaps each time.
                if (lastWidth != width || lastHeight != height) {
                    lastWidth = width
                    lastHeight = height

                    // Draw a 45-degree gradient on a square, then squeeze it to the target height
                    val side = max(width, height)
                    // Both bitmaps need width and height above zero, because Bitmap.createBitmap
                    // throws for zero dimensions.
                    val finalBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val sqrtBmp = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
                    val sqrtCanvas = Canvas(sqrtBmp)
                    val pt = Paint()
                    pt.shader = LinearGradient(0f, 0f, side.toFloat(), side.toFloat(), color1, color2, Shader.TileMode.CLAMP)
                    sqrtCanvas.drawRect(0f, 0f, side.toFloat(), side.toFloat(), pt)
                    val finalCanvas = Canvas(finalBmp)
                    val pt2 = Paint()
                    // Squeezing the square vertically by height/side keeps the gradient running
                    // corner to corner. For a 200x100 view, side is 200 and the scale is 0.5, so
                    // the 200x200 square is drawn into the top 200x100 pixels.
                    finalCanvas.withScale(1f, height / side.toFloat()) {
                        drawBitmap(sqrtBmp, 0f, 0f, pt2)
                    }
                    lastShader = BitmapShader(finalBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
                return lastShader
            }
        }
        return RippleDrawable(ColorStateList.valueOf(context.cColor(R.color.black_20)), shapeDrawable, context.cDrawable(R.drawable.rect_white_round_27))
    }

    fun buildLottieDrawable(name: String?, onBuilt: (()-> Unit)? = null) = buildLottieDrawable(Utils.context, name, onBuilt)
    fun buildLottieDrawable(context: Context, name: String?, onBuilt: (()-> Unit)? = null) = LottieDrawable().also {
        // With a null name, a bare LottieDrawable with no composition is returned.
        if (name != null) {
            it.enableMergePathsForKitKatAndAbove(true)
            GlobalScope.launchUI {
                // A null composition ends the coroutine quietly, so the drawable stays empty and
                // onBuilt is never called.
                val composition = LottieCompositionFactory.fromAsset(context, name).await() ?: return@launchUI

                it.composition = composition
                it.invalidateSelf()
                // The drawable is invalidated again after a short delay, so a frame is still
                // requested if the first invalidation comes before the drawable is laid out.
                delay(50)
                it.invalidateSelf()
                onBuilt?.invoke()
            }
            // These settings run right away, before the composition loads asynchronously. They
            // apply to whatever composition is set later.
            it.repeatMode = LottieDrawable.RESTART
            it.repeatCount = LottieDrawable.INFINITE
            it.setImagesAssetsFolder("images/")
        }
    }

    fun applyCollapseOffsets(appbar: AppBarLayout, tvTitle: View, offset: Int) {
        // The factor goes from 0 when the bar is expanded to 1 when it is fully collapsed. A
        // totalScrollRange of zero gives NaN, or Infinity for a nonzero offset.
        val factor = abs(offset) / appbar.totalScrollRange.toFloat()
        // Scale is interpolated from 1.0 down to 0.8. For example, a factor of 0.5 gives 0.9.
        val scale = 1.0f - factor + 0.8f * factor
        // Pivoting at the bottom-left corner keeps the title anchored to its baseline edge while
        // it shrinks.
        tvTitle.pivotX = 0f
        tvTitle.pivotY = tvTitle.height.toFloat()
        tvTitle.scaleX = scale
        tvTitle.scaleY = scale
        // Moves the title down by up to 10% of its height when fully collapsed.
        tvTitle.translationY = factor * tvTitle.height * 0.1f
    }

    fun buildDiscovery(
        activity: Activity,
        @IdRes viewId: Int,
        title: CharSequence? = null,
        descr: CharSequence? = null,
        @ColorRes outerCircleColor: Int,
        icon: Drawable? = null,
        @FontRes titleFontId: Int = R.font.roboto_regular,
        titleFontSizeSp: Int = 20,
        @FontRes descrFontId: Int = R.font.roboto_regular,
        descrFontSizeSp: Int = 20,
        onTargetClick: ((View)->Unit)? = null,
        onCancel: ((View)->Unit)? = null,
        onDismissed: ((View)->Unit)? = null
    ): DiscoveryView {
        return DiscoveryView(
            activity,
            viewId,
            title,
            descr,
            icon = icon,
            icColorFilter = -1,
            outerCircleColor = outerCircleColor,
            titleFontSizeSp = titleFontSizeSp,
            descrFontSizeSp = descrFontSizeSp,
            titleFontId = titleFontId,
            descrFontId = descrFontId,
            onTargetClick = onTargetClick,
            onCancel = onCancel,
            onDismissed = onDismissed
        )
    }

    fun buildDiscoveryMedium(
        activity: Activity,
        title: CharSequence,
        descr: CharSequence,
        @ColorRes outerCircleColorId: Int,
        icon: Drawable? = null,
        image: Drawable? = null,
        onTargetClick: ((View)->Unit)? = null,
        onCancel: ((View)->Unit)? = null,
        onDismissed: ((View)->Unit)? = null
    ): DiscoveryView {
        return DiscoveryView(
            activity,
            viewId = 0,
            image = image,
            title = title,
            descr = descr,
            icon = icon,
            icColorFilter = -1,
            outerCircleColorId = outerCircleColorId,
            titleFontId = R.font.roboto_medium,
            titleFontSizeSp = 20,
            descrFontId = R.font.roboto_regular,
            descrFontSizeSp = 16,
            titleTextAlignment = View.TEXT_ALIGNMENT_TEXT_START,
            descrTextAlignment = View.TEXT_ALIGNMENT_TEXT_START,
            onTargetClick = onTargetClick,
            onCancel = onCancel,
            onDismissed = onDismissed
        )
    }

    fun buildShieldIcon(@ColorInt color1: Int?, @ColorInt color2: Int?): Drawable {
        // If either color is missing, the plain logo is returned instead of the layered shield.
        if (color1 == null || color2 == null) return drawable(R.drawable.ic_logo)
        val layer = LayerDrawable(Array(3) {
            when (it) {
                0 -> drawable(R.drawable.circle_white)
                1 -> ShapeDrawable(OvalShape()).apply {
                    shaderFactory = shaderFactory { width, height ->
                        LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), color1, color2, Shader.TileMode.CLAMP)
                    }
                }
                else -> drawable(R.drawable.ic_shield)
            }
        })
        // Layer 1 is the gradient oval inset by 8dp, which leaves a white ring from layer 0. Layer
        // 2 is the shield icon, inset further.
        layer.setLayerInset(1, 8.dp, 8.dp, 8.dp, 8.dp)
        layer.setLayerInset(2, 27.dp, 24.dp, 27.dp, 24.dp)
        return layer
    }
    fun buildShieldIcon(category: CategoryDetails?) = buildShieldIcon(category?.categoryColor, category?.colorAccent)

    /** FIREBASE **/
    fun logEvent(name: String, extra: Bundle? = null) {
        // Events reach Firebase only in live builds. Other builds just log them locally.
        if (BuildConfig.IS_LIVE) {
            Firebase.analytics.logEvent(name, extra)
        }
        else {
            Log.d("AppAnalytics", "Log Event: $name; extra = $extra")
        }
    }

    /**
     * Takes epoch seconds and truncates to midnight in the default time zone. The multiplication
     * by 1000 uses Long, so it does not overflow for realistic values.
     */
    fun dayOf(seconds: Long) = Calendar.getInstance().apply {
        timeInMillis = seconds * 1000
        set(Calendar.MILLISECOND, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.HOUR_OF_DAY, 0)
    }

    /** Music */
    fun playTestMusic() = playMusic("https://media-share.example/audio/test_music.mp3")
    fun playMusic(url: String): MediaPlayer {
        val mediaPlayer = MediaPlayer()
        val attrs = AudioAttributes.Builder()
        attrs.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        attrs.setUsage(AudioAttributes.USAGE_MEDIA)
        mediaPlayer.setAudioAttributes(attrs.build())
        // A failed setDataSource is only printed. prepareAsync then runs on an uninitialized
        // player and its failure is caught too, so the returned player may never play.
        try {
            mediaPlayer.setDataSource(url)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        try {
            // Playback starts only once asynchronous preparation finishes. The caller owns the
            // returned player and must release it.
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
            }
            mediaPlayer.prepareAsync()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return mediaPlayer
    }

    fun musicVolumeIsNormal(): Boolean {
        // True when the music stream volume is above 30% of its maximum. With no AudioManager,
        // this becomes 0/1, which is false.
        return (ContextCompat.getSystemService(
            Utils.context,
            AudioManager::class.java
        )?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat()
            ?: 0.toFloat()) /
            (ContextCompat.getSystemService(
                Utils.context,
                AudioManager::class.java
            )?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.toFloat()
                ?: 1.toFloat()) > 0.3f
    }
}
