/*
 * Abstract base activity that inflates a data-binding layout, wires an optional toolbar and keeps
 * per-screen state shared by all subclasses. In onCreate it sets the task description for the API
 * level, assigns the lateinit binding, hooks toolbar menu clicks to the overridable
 * onMenuItemClick and navigation clicks to the back dispatcher, and starts review observation. The
 * start, resume and stop callbacks record the visible screen's simple class name in the companion
 * field activeScreen. Because the edge-to-edge helpers read binding, subclasses may call them only
 * after super.onCreate has returned.
 */
package com.briletec.artquiz.screens

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.ApplicationEx
import com.briletec.artquiz.R
import com.briletec.artquiz.auth.FirebaseAuth
import com.briletec.artquiz.auth.GoogleAuthSource
import com.briletec.artquiz.utils.LocaleUtils
import com.briletec.artquiz.utils.ReviewUtils
import com.briletec.artquiz.utils.updateInsetsWhenDialogsDismissed
import com.briletec.artquiz.views.AppView
import com.briletec.ui.utils.boolean_
import com.briletec.ui.utils.color
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.setupEdgeToEdgeWithImeAnim
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import moxy.MvpAppCompatActivity

abstract class ToolbarActivity<T : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
) : MvpAppCompatActivity(), AppView {

    private var firebaseAuth: FirebaseAuth? = null
    /**
     * Built once with this activity and passed to every FirebaseAuth that the two auth methods
     * create.
     */
    private val googleAuthSource = GoogleAuthSource(this)

    @Suppress("JoinDeclarationAndAssignment")
    lateinit var binding: T

    var toolbar: Toolbar? = null
        private set

    override fun onCreate(inState: Bundle?) {
        // inState is set before super.onCreate and cleared after it, so code called from inside
        // super.onCreate can read the saved bundle, and later reads return null.
        this.inState = inState
        LocaleUtils.restrictLocale(this, ApplicationEx.LANGUAGES)
        super.onCreate(inState)
        this.inState = null

        // API 33 and up use the builder, API 28 to 32 use the deprecated constructor that takes an
        // icon resource id, and below API 28 no task description is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val taskDescription = ActivityManager.TaskDescription.Builder()
                .setIcon(R.drawable.ic_launcher)
                .setLabel(string(R.string.app_name))
                .setPrimaryColor(color(R.color.colorPrimary))
                .build()
            setTaskDescription(taskDescription)
        } else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION")
                setTaskDescription(
                    ActivityManager.TaskDescription(
                        string(R.string.app_name),
                        R.drawable.ic_launcher,
                        color(R.color.colorPrimary)
                    )
                )
            }
        binding = DataBindingUtil.setContentView<T>(this, layoutResId)
            .also {
                // findViewById returns null when the layout has no view with id toolbar, so
                // toolbar stays null and the edge-to-edge helpers receive null.
                toolbar = findViewById<Toolbar>(R.id.toolbar)?.apply {
                    setOnMenuItemClickListener {
                        onMenuItemClick(it)
                        // Returns true whatever the hook does, so the toolbar treats every menu
                        // click as handled.
                        true
                    }
                    setNavigationOnClickListener {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                // A task-root activity has nothing to navigate back to, so its navigation icon is
                // removed.
                if (isTaskRoot)
                    toolbar?.navigationIcon = null
            }

        // Posting defers the call until the root view's message queue runs it, after
        // setContentView has finished.
        binding.root.post {
            setLightStatusBarIconsCompat(window, isLightStatusBarIcons())
        }
        lifecycleScope.launchHere {
            ReviewUtils.observeReviewReady(this@ToolbarActivity)
        }
        supportFragmentManager.updateInsetsWhenDialogsDismissed { binding.root }
    }

    @Suppress("DEPRECATION")
    override fun showPushSubscribe(push: Bundle?) {
        super.showPushSubscribe(push)
    }

    var inState: Bundle? = null
        private set

    /**
     * Returns the is_night boolean resource, so night configurations request light icons;
     * subclasses override this for other screens.
     */
    open fun isLightStatusBarIcons() =
        boolean_(R.bool.is_night)

    override fun onStart() {
        super.onStart()
        // If A opens B, B's onStart sets "B" before A's onStop runs, and the check in onStop keeps
        // A from clearing "B".
        activeScreen = this::class.simpleName
    }

    override fun onResume() {
        super.onResume()
        activeScreen = this::class.simpleName
        // Requests a new inset pass each time the screen comes back to the front.
        binding.root.requestApplyInsets()
    }

    override fun onStop() {
        super.onStop()
        // Clears the field only when it still holds this class's name, so a screen that started in
        // the meantime keeps its entry.
        if (activeScreen == this::class.simpleName)
            activeScreen = null
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.restrictLocale(newBase, ApplicationEx.LANGUAGES))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.restrictLocale(this, ApplicationEx.LANGUAGES)
    }

    /**
     * Does nothing by default; subclasses override it to handle toolbar menu items.
     */
    open fun onMenuItemClick(item: MenuItem) {
    }

    /**
     * A static field shared by every ToolbarActivity subclass, written only by the lifecycle
     * callbacks above.
     */
    companion object {
        // Simple class name of the screen currently shown to the user
        var activeScreen: String? = null
    }

    /**
     * Each call replaces the stored FirebaseAuth, so only the latest request is kept; this path
     * calls silentAuth, while fireBaseExplicitAuth calls auth.
     */
    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        firebaseAuth = FirebaseAuth(googleAuthSource, onSuccess, onFailure).also {
            it.silentAuth()
        }
    }

    override fun fireBaseExplicitAuth(
        onSuccess: (String, Boolean) -> Unit,
        onFailure: (String) -> Unit
    ) {
        firebaseAuth = FirebaseAuth(googleAuthSource, onSuccess, onFailure).also {
            it.auth()
        }
    }

    /**
     * Reads binding, which throws if it is used before onCreate assigns it.
     */
    fun setupEdgeToEdge(
        navBarColor: Int? = null,
        gestureBarColor: Int? = null,
        onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
        onInsetsChanged: (insets: WindowInsetsCompat, animation: Boolean) -> WindowInsetsCompat,
    ) {
        window.setupEdgeToEdge(
            binding.root,
            navBarColor, gestureBarColor,
            onInsetsChangedAnimated = onInsetsChangedAnimated,
            onInsetsChanged = onInsetsChanged
        )
    }

    fun setupEdgeToEdgeAsGeneral(
        content: View,
        navBarColor: Int? = null,
        gestureBarColor: Int? = null,
    ) {
        // The toolbar is passed even when it is null.
        setupEdgeToEdgeAsGeneral(window, binding.root, toolbar, content, navBarColor, gestureBarColor)
    }

    fun setupEdgeToEdgeWithImeAnim(
        content: View,
        navBarColor: Int? = null,
        gestureBarColor: Int? = null,
    ) {
        setupEdgeToEdgeWithImeAnim(window, binding.root, toolbar, content, navBarColor, gestureBarColor)
    }
}
