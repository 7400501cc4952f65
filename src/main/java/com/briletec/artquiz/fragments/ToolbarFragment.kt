/*
 * Serves as the base for toolbar screens: it gets a data binding, reusing one cached by the host
 * activity when it can, then wires the toolbar's menu and navigation clicks. On its first start it
 * hides the navigation icon unless the selected tab's host has back-stack entries. It saves the
 * tab index so that check picks the same tab after recreation. Both progress commands share the
 * TAG_PROGRESS strategy tag, and each auth call replaces the stored FirebaseAuth before signing
 * in.
 */
package com.briletec.artquiz.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.briletec.artquiz.R
import com.briletec.artquiz.auth.FirebaseAuth
import com.briletec.artquiz.auth.GoogleAuthSource
import com.briletec.artquiz.utils.onStartOnce
import com.briletec.artquiz.utils.updateInsetsWhenDialogsDismissed
import com.briletec.artquiz.utils.ViewCacheProvider
import com.briletec.artquiz.views.AppView
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.navigation.findNavView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.setupEdgeToEdgeWithImeAnim
import com.briletec.ui.utils.color

import moxy.MvpAppCompatFragment
import moxy.viewstate.strategy.StateStrategyType

abstract class ToolbarFragment<T : ViewDataBinding>(private val layoutResId: Int) :
    MvpAppCompatFragment(), AppView {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: T

    var toolbar: Toolbar? = null
        private set
    private val googleAuthSource = GoogleAuthSource(this)
    private var firebaseAuth: FirebaseAuth? = null
    /**
     * The cache key is this id's hashCode, so two instances of the same class share one cached
     * binding unless a subclass overrides this.
     */
    protected open fun getViewCacheId() = this::class.qualifiedName ?: this.toString()
    protected var inState: Bundle? = null
    private var oldTranslationZ = 0f
    var onBottomInsetChanged: ((Int) -> Unit)? = null

    override fun onCreate(inState: Bundle?) {
        // Stored before super so subclass code run during creation can read the restored state.
        this.inState = inState
        super.onCreate(inState)
        // The lambda reads binding only when invoked, so it must not run before onCreateView.
        parentFragmentManager.updateInsetsWhenDialogsDismissed { binding.root }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        inState: Bundle?
    ): View? {
        // Reuse a binding cached by the hosting activity, otherwise inflate and cache a new one
        @Suppress("UNCHECKED_CAST")
        binding = ((activity as? ViewCacheProvider)?.viewProvider()?.get(getViewCacheId().hashCode()) as? ViewDataBinding
            ?: DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, container, false).also {
                (activity as? ViewCacheProvider)?.viewProvider()?.put(getViewCacheId().hashCode(), it)
            }) as T
        // Null when the layout has no R.id.toolbar, which is why every later toolbar use is
        // null-safe.
        toolbar = binding.root.findViewById(R.id.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
       binding.root.findViewById<SwipeRefreshLayout>(R.id.srl_items)
            ?.setProgressBackgroundColorSchemeColor(color(R.color.card_background))
        lifecycle.onStartOnce {
            // A restored index wins over the live current item, with 0 as the fallback. For
            // example, a saved 2 picks host 2, and an out-of-range index gives null, so the icon
            // is removed.
            val navHost = this@ToolbarFragment.findNavView()?.allHosts?.getOrNull(
                (inState?.getInt(KEY_TAB_INDEX)
                    ?: this@ToolbarFragment.findNavView()?.currentItem) ?: 0
            )
            // A host with back-stack entries keeps the icon so the user can navigate back.
            if (navHost != null && navHost.childFragmentManager.backStackEntryCount != 0)
                return@onStartOnce
            toolbar?.navigationIcon = null
        }
        toolbar?.let { tb ->
            tb.setOnMenuItemClickListener {
                onMenuItemClick(it)
                // Returning true marks every menu click as handled.
                true
            }
            tb.setNavigationOnClickListener {
                // Clicks that arrive while the activity is finishing are ignored.
                activity?.takeIf { !it.isFinishing }?.let {
                    onNavigationClick()
                }
            }
        }
    }

    open fun onMenuItemClick(item: MenuItem) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes 0 when no nav view is found, and onViewCreated reads this value back.
        outState.putInt(KEY_TAB_INDEX, (findNavView()?.currentItem ?: 0))
    }

    protected open fun onNavigationClick() {
        // This is the default back action, which subclasses may override.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun showProgress(mode: ProgressMode) {
        super.showProgress(mode)
    }

    @StateStrategyType(value = AddToEndSingleByTagStateStrategy::class, tag = "TAG_PROGRESS")
    override fun dismissProgress() {
        super.dismissProgress()
    }

    override fun fireBaseAuth(
        onSuccess: (token: String, isNew: Boolean) -> Unit,
        onFailure: (error: String) -> Unit
    ) {
        // Each call drops the previous FirebaseAuth, so only the latest callbacks stay referenced.
        firebaseAuth = FirebaseAuth(googleAuthSource, onSuccess, onFailure)
        firebaseAuth?.silentAuth()
    }

    override fun fireBaseExplicitAuth(
        onSuccess: (token: String, isNew: Boolean) -> Unit,
        onFailure: (error: String) -> Unit
    ) {
        firebaseAuth = FirebaseAuth(googleAuthSource, onSuccess, onFailure)
        firebaseAuth?.auth()
    }

    companion object {
        private const val KEY_TAB_INDEX = "KEY_TAB_INDEX"
    }

    private val onBottomInsetChangedInternal: (Int) -> Unit = { inset: Int -> onBottomInsetChanged?.invoke(inset) }

    /**
     * Needs binding, so call it only after onCreateView.
     */
    fun setupEdgeToEdgeAsGenerale() {
        setupEdgeToEdgeAsGeneral(binding.root, toolbar)
    }
    fun setupEdgeToEdgeWithImeAnim() {
        setupEdgeToEdgeWithImeAnim(binding.root, toolbar)
    }
}
