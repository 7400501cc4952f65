/*
 * Helpers for common Android UI chores: launching activities, showing snackbars and the soft
 * keyboard, laying out and tinting text and drawables, checking permissions and setting the
 * recents-screen task description. The reified and vararg overloads of showActivity resolve the
 * class and turn the pairs into a map, then delegate to the map-taking form. That form chooses
 * between a plain launch and a scene-transition launch. The receiver helpers wrap a lambda in a
 * BroadcastReceiver and tie register/unregister to paired lifecycle callbacks, so the two calls
 * always come in matching order. Version checks pick the newer framework call where one exists and
 * fall back otherwise.
 */
package com.briletec.ui.utils

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Layout
import android.text.PrecomputedText
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.text.PrecomputedTextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import com.briletec.ui.R
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.utils.Utils
import com.briletec.utils.intent
import com.briletec.utils.launchUI
import kotlin.reflect.KClass

@Deprecated("Use reactive streams")
fun BroadcastReceiver.register(context: Context, vararg actions: String) {
    // Registers with the process-local LocalBroadcastManager rather than the system, using one
    // IntentFilter that holds every given action; it must be paired with unregister on the same
    // receiver.
    LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter().apply { actions.forEach(::addAction) })
}

@Deprecated("Use reactive streams")
fun BroadcastReceiver.unregister(context: Context) {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
}

/**
 * Adapts a lambda to a BroadcastReceiver; the Context passed to onReceive is dropped and only the
 * Intent reaches the block.
 */
fun BroadcastReceiver(block: (Intent?) -> Unit): BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        block(intent)
    }
}

fun FragmentManager.clearBackStack() {
    // popBackStackImmediate pops synchronously, so the count drops on each pass; the asynchronous
    // popBackStack would leave the count unchanged here and loop forever.
    while (backStackEntryCount > 0)
        popBackStackImmediate()
}

/**
 * Reified shortcut that resolves T to its KClass and delegates; the default flag
 * FLAG_ACTIVITY_CLEAR_TOP applies unless the caller overrides it.
 */
inline fun <reified T : Activity> Context.showActivity(extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP) =
    showActivity(T::class, extras, flags)

fun Context.showActivity(cls: KClass<out Activity>, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP) =
    startActivity(intent(cls, extras, flags = flags))

/** Argument form of [Context.showActivity]. */
@JvmName("showActivityOf")
fun showActivity(context: Context, cls: KClass<out Activity>, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP) =
    context.showActivity(cls, extras, flags)

/**
 * Lets callers write "avatar" to imageView pairs inline; they are turned into a map by the KClass
 * overload.
 */
inline fun <reified T : Activity> Activity.showActivity(extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, vararg sharedElements: Pair<String, View>) =
    showActivity(T::class, extras, flags, *sharedElements)

fun Activity.showActivity(cls: KClass<out Activity>, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, vararg sharedElements: Pair<String, View>) =
    showActivity(cls, extras, flags, sharedElements.toMap())

inline fun <reified T : Activity> Activity.showActivity(extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, sharedElements: Map<String, View>) =
    showActivity(T::class, extras, flags, sharedElements)

fun Activity.showActivity(cls: KClass<out Activity>, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, sharedElements: Map<String, View>) {
    // An empty map means no shared elements, so a plain startActivity is used and no transition
    // options are built.
    if (sharedElements.isEmpty()) {
        startActivity(intent(cls, extras, flags = flags))
    } else {
        // Map entries hold name to view, but makeSceneTransitionAnimation takes androidx
        // Pair(view, name), so each entry is flipped; for example "avatar" to imageView becomes
        // Pair(imageView, "avatar").
        ActivityCompat.startActivity(this, intent(cls, extras, flags = flags), ActivityOptionsCompat.makeSceneTransitionAnimation(this, *sharedElements.map { androidx.core.util.Pair(it.value, it.key) }.toTypedArray()).toBundle())
    }
}

@Deprecated("Use ActivityResultContract")
inline fun <reified T : Activity> Activity.showActivity(extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, reqCode: Int) =
    showActivity(T::class, extras, flags, reqCode)

@Suppress("NAME_SHADOWING")
@Deprecated("Use ActivityResultContract")
fun Activity.showActivity(cls: KClass<*>, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, reqCode: Int) {
    // The Intent is built here directly rather than through the intent helper; assigning flags
    // replaces any flags on the fresh Intent with the given value.
    val intent = Intent(this, cls.java)
    extras?.let { intent.putExtras(it) }
    intent.flags = flags
    // The result comes back through the activity's onActivityResult with reqCode.
    startActivityForResult(intent, reqCode)
}

@Deprecated("Use ActivityResultContract")
inline fun <reified T : Activity> Activity.showActivity(sharedElement: View, transitionName: String, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, reqCode: Int) =
    showActivity(T::class, sharedElement, transitionName, extras, flags, reqCode)

@Deprecated("Use ActivityResultContract")
fun Activity.showActivity(cls: KClass<*>, sharedElement: View, transitionName: String, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, reqCode: Int) {
    val intent = Intent(this, cls.java)
    extras?.let { intent.putExtras(it) }
    intent.flags = flags
    ActivityCompat.startActivityForResult(this, intent, reqCode, ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedElement, transitionName).toBundle())
}

inline fun <reified T : Activity> Fragment.showActivity(extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, vararg sharedElements: Pair<String, View>) =
    showActivity(T::class, extras, flags, *sharedElements)

fun Fragment.showActivity(cls: KClass<out Activity>, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, vararg sharedElements: Pair<String, View>) =
    showActivity(cls, extras, flags, sharedElements.toMap())

inline fun <reified T : Activity> Fragment.showActivity(extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, sharedElements: Map<String, View>? = null) =
    showActivity(T::class, extras, flags, sharedElements)

fun Fragment.showActivity(cls: KClass<out Activity>, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, sharedElements: Map<String, View>? = null) {
    // Both a null map and an empty map take the plain launch path.
    if (sharedElements.isNullOrEmpty()) {
        startActivity(intent(cls, extras, flags = flags))
    } else {
        // When the fragment is not attached, activity is null and nothing is launched; there is no
        // error or fallback.
        activity?.let { ctx -> ActivityCompat.startActivity(ctx, intent(cls, extras, flags = flags), ActivityOptionsCompat.makeSceneTransitionAnimation(ctx, *sharedElements.map { androidx.core.util.Pair(it.value, it.key) }.toTypedArray()).toBundle()) }
    }
}

@Deprecated("Use ActivityResultContract")
inline fun <reified T : Activity> Fragment.showActivity(extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, reqCode: Int) =
    showActivity(T::class, extras, flags, reqCode)

@Suppress("NAME_SHADOWING")
@Deprecated("Use ActivityResultContract")
fun Fragment.showActivity(cls: KClass<*>, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, reqCode: Int) {
    // A detached fragment returns here without launching, since the Intent needs the host activity
    // as its context.
    val context = activity ?: return
    val intent = Intent(context, cls.java)
    extras?.let { intent.putExtras(it) }
    intent.flags = flags
    startActivityForResult(intent, reqCode)
}

@Deprecated("Use ActivityResultContract")
inline fun <reified T : Activity> Fragment.showActivity(sharedElement: View, transitionName: String, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, reqCode: Int) =
    showActivity(T::class, sharedElement, transitionName, extras, flags, reqCode)

@Suppress("NAME_SHADOWING")
@Deprecated("Use ActivityResultContract")
fun Fragment.showActivity(cls: KClass<*>, sharedElement: View, transitionName: String, extras: Bundle? = null, @IntentFlag flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP, reqCode: Int) {
    // Same detached-fragment guard; the scene transition also needs the host activity.
    val context = activity ?: return
    val intent = Intent(context, cls.java)
    extras?.let { intent.putExtras(it) }
    intent.flags = flags
    ActivityCompat.startActivityForResult(context, intent, reqCode, ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedElement, transitionName).toBundle())
}

fun Activity.showSnackbar(@StringRes messageResId: Int, @IdRes anchorViewId: Int? = null) = showSnackbar(getString(messageResId), anchorViewId)

/**
 * A null anchorViewId falls back to R.id.navigation, and the target is R.id.coordinator;
 * findViewById yields null when either is absent from the layout.
 */
fun Activity.showSnackbar(message: String?, @IdRes anchorViewId: Int? = null) = showSnackbar(message, findViewById(anchorViewId ?: R.id.navigation), findViewById(R.id.coordinator))

fun Activity.showSnackbar(message: String?, anchorView: View? = null, targetView: View? = null) {
    // Skips null or empty messages, and skips a message whose text already shows in a snackbar
    // text view found in the activity's hierarchy, so repeated calls do not stack identical
    // snackbars.
    if (!message.isNullOrEmpty() && findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text != message) {
        val snakeAnchorView: View? = anchorView ?: findViewById(R.id.navigation)
        // The target view falls back from coordinator to the window's content root; if none is
        // found, nothing is shown.
        val snakeTargetViewV = targetView ?: findViewById(R.id.coordinator) ?: findViewById(android.R.id.content) ?: return
        // The Open action passes the full message to an AlertFragment through showDialog, with
        // Snackbar's qualified class name as the last argument; the snackbar is anchored above
        // snakeAnchorView when one was found.
        Snackbar.make(snakeTargetViewV, message, Snackbar.LENGTH_LONG).apply { setAction(R.string.open) { showDialog(AlertFragment::class, AlertFragment.args(message = message), Snackbar::class.qualifiedName!!) } }.setAnchorView(snakeAnchorView).show()
    }
}

fun Activity.isInMultiWindowModeCompat(): Boolean {
    return isInMultiWindowMode
}

/**
 * Below API 29 this is always false, even in night mode; above it, the night bits are masked out
 * of uiMode and compared with UI_MODE_NIGHT_YES.
 */
val Context.darkThemeEnabled: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

@Suppress("NAME_SHADOWING")
/** Receiver form of [staticLayout], with TextView's names for the spacing arguments. */
fun CharSequence.staticLayout(paint: TextPaint, width: Int, align: Layout.Alignment, includeFontPadding: Boolean = true,
                              lineSpacingMultiplier: Float = 1f, lineSpacingExtra: Float = 0f): StaticLayout =
    staticLayout(this, paint, width, align, includeFontPadding, lineSpacingMultiplier, lineSpacingExtra)

/**
 * Lays out the whole text from 0 to length at the given width; null breakStrategy or
 * justificationMode leave the builder's defaults in place.
 */
fun staticLayout(text: CharSequence, paint: TextPaint, width: Int, align: Layout.Alignment,
                 includePad: Boolean = true, spacingMult: Float = 1f, spacingAdd: Float = 0f,
                 breakStrategy: Int? = null, justificationMode: Int? = null): StaticLayout {
    val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
    breakStrategy?.let { builder.setBreakStrategy(it) }
    builder.setAlignment(align)
    builder.setIncludePad(includePad)
    // The builder takes the extra spacing first and the multiplier second, the reverse of this
    // function's parameter order.
    builder.setLineSpacing(spacingAdd, spacingMult)
    // On API below 26 a justificationMode is silently ignored.
    justificationMode?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder.setJustificationMode(it) }
    return builder.build()
}

fun Drawable.tintId(@ColorRes colorId: Int): Drawable = tint(color(colorId))

fun Drawable.tint(color: Int): Drawable {
    // wrap then mutate gives this drawable its own state, so the tint does not spread to other
    // drawables that share a constant state; callers must use the returned drawable, not the
    // receiver.
    val drawable = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(drawable, color)
    return drawable
}

fun Canvas.clipOutPathCompat(path: Path) {
    // Both branches remove the path's area from the clip; clipOutPath replaces the Region.Op form
    // on API 26 and up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) clipOutPath(path) else clipPath(path, Region.Op.DIFFERENCE)
}

fun Canvas.saveLayerAlphaCompat(alpha: Int) {
    // The layer spans the whole canvas; the save count is discarded, so the caller must balance it
    // with restore().
    saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), alpha)
}

fun AppCompatActivity.showKeyboard(target: EditText) {
    // Focus is requested first so the EditText is the focused view when the IME request runs.
    target.requestFocus()
    // The showSoftInput call runs in a coroutine on the activity's lifecycleScope, so it is
    // cancelled if the activity is destroyed first.
    lifecycleScope.launchUI {
        getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            if (it is InputMethodManager) {
                it.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}

/**
 * Returns null only for a null receiver and Unit otherwise, so callers can chain it with ?: to
 * handle a missing activity.
 */
fun Activity?.hideKeyboard(): Unit? {
    if (this == null) return null
    // With no focused view there is no window token to hide from, so it returns without calling
    // the IME.
    val focus = currentFocus ?: return Unit
    val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    return Unit
}

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
fun Activity.openSettings(highlightTo: String? = null) {
    // Opens this app's details page in system settings, addressed by a package: URI built from
    // packageName.
    val intent = intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, data = Uri.fromParts("package", packageName, null))
    if (highlightTo != null) {
        // The highlight key is set both as a top-level extra and inside the nested bundle stored
        // under show_fragment_args.
        val extras = bundleOf(":settings:fragment_args_key" to highlightTo)
        intent.putExtra(":settings:fragment_args_key", highlightTo)
        intent.putExtra(":settings:show_fragment_args", extras)
    }
    startActivity(intent)
}

@Deprecated("Use reactive streams")
fun Context.sendLocalBroadcast(action: String, bundle: Bundle? = null): Boolean = sendLocalBroadcast(intent(action, bundle))

@Deprecated("Use reactive streams")
fun Context.sendLocalBroadcast(intent: Intent): Boolean = LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

/**
 * Registers on onStart and unregisters on onStop, so the same receiver is registered again on each
 * restart and receives nothing while the activity is stopped.
 */
@Deprecated("Use reactive streams")
fun AppCompatActivity.receiver(block: (Intent?) -> Unit, vararg actions: String) {
    val br = BroadcastReceiver(block)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = br.register(this@receiver, *actions)
        override fun onStop(owner: LifecycleOwner) = br.unregister(this@receiver)
    })
}

@Deprecated("Use reactive streams")
fun Fragment.receiver(block: (Intent?) -> Unit, vararg actions: String) {
    val br = BroadcastReceiver(block)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // Fragments use resume/pause instead; if the fragment has no context at that moment,
            // that step is skipped.
            br.register(context ?: return, *actions)
        }

        override fun onPause(owner: LifecycleOwner) {
            br.unregister(context ?: return)
        }
    })
}

/**
 * setPath accepts any path on API 30 and up; earlier versions only have setConvexPath, which needs
 * a convex path.
 */
fun Outline.setPathCompat(path: Path) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) setPath(path) else setConvexPath(path)

fun Activity.requestPermissionsCompat(permissionsNA: Array<String>, requestCode: Int) = ActivityCompat.requestPermissions(this, permissionsNA, requestCode)

/**
 * True only when the check returns PERMISSION_GRANTED; denied or unknown permissions give false.
 */
fun Context.hasPermission(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.hasFineLocationPermission() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

fun Context.hasReadExternalStoragePermission() = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

fun Context.hasWriteExternalStoragePermission() = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun Context.hasReadContactsPermission() = hasPermission(Manifest.permission.READ_CONTACTS)

fun Context.hasWriteContactsPermission() = hasPermission(Manifest.permission.WRITE_CONTACTS)

/**
 * Each branch smart-casts the receiver to a spanned type that has getSpans; a plain String matches
 * none, so "abc".spans<StyleSpan>() returns an empty array.
 */
inline fun <reified T : CharacterStyle> CharSequence.spans(queryStart: Int = 0, queryEnd: Int = this.length): Array<T> = when {
    this is SpannableString -> getSpans(queryStart, queryEnd, T::class.java)
    this is SpannedString -> getSpans(queryStart, queryEnd, T::class.java)
    this is SpannableStringBuilder -> getSpans(queryStart, queryEnd, T::class.java)
    this is Editable -> getSpans(queryStart, queryEnd, T::class.java)
    this is Spannable -> getSpans(queryStart, queryEnd, T::class.java)
    this is PrecomputedTextCompat -> getSpans(queryStart, queryEnd, T::class.java)
    // The framework PrecomputedText check is gated on API 28, since that class does not exist on
    // earlier versions.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && this is PrecomputedText -> getSpans(queryStart, queryEnd, T::class.java)
    else -> emptyArray()
}

fun Drawable.bind(view: View) {
    // Registers through onInvalidate a callback that calls view.invalidate whenever the drawable
    // invalidates itself, so the view redraws.
    onInvalidate(this) { view.invalidate() }
}

@Suppress("NAME_SHADOWING")
@Deprecated("Use Float.dp", ReplaceWith("(dp.dp).toInt()", "com.briletec.utils.dp"))
fun dpToPx(dp: Float): Int = (dp * Utils.context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT).toInt()

@Suppress("NAME_SHADOWING")
@Deprecated("Use Int.dp", ReplaceWith("(sp.sp).toFloat()", "com.briletec.utils.sp"))
fun spToPx(sp: Int): Float = sp * Utils.context.resources.displayMetrics.scaledDensity

fun Activity.setTaskDescriptionCompat(label: String,
                                      @DrawableRes iconId: Int? = null,
                                      @ColorInt colorPrimary: Int? = null,
                                      @ColorInt backgroundColor: Int? = null,
                                      @ColorInt statusBarColor: Int? = null,
                                      @ColorInt navigationBarColor: Int? = null) {
    // On API 33 and up, the builder sets only the fields that are non-null, so an omitted color
    // keeps the system default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val taskDescription = ActivityManager.TaskDescription.Builder().apply {
            setLabel(label)
            iconId?.let { setIcon(it) }
            colorPrimary?.let { setPrimaryColor(it) }
            backgroundColor?.let { setBackgroundColor(it) }
            statusBarColor?.let { setStatusBarColor(it) }
            navigationBarColor?.let { setNavigationBarColor(it) }
        }.build()
        setTaskDescription(taskDescription)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // On API 28 to 32, only the icon and primary color can be passed; a primary color without
        // an icon is dropped, and the background, status bar and navigation bar colors are
        // ignored. Below API 28, nothing is set.
        if (iconId != null && colorPrimary != null) {
            setTaskDescription(ActivityManager.TaskDescription(label, iconId, colorPrimary))
        } else if (iconId != null) {
            setTaskDescription(ActivityManager.TaskDescription(label, iconId))
        } else {
            setTaskDescription(ActivityManager.TaskDescription(label))
        }
    }
}
