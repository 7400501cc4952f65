/*
 * A ViewPager whose pages are NavHostFragments, one for each navigation graph id given to
 * navigateBy, with swiping turned off. Every setCurrentItem call records its position in
 * pageStack, so popBackStack can try the current host's NavController first and then go back to
 * the page selected before. An OnBackPressedCallback pops that page history while it holds more
 * than one entry. The inner Adapter adds, attaches and detaches hosts in one FragmentTransaction
 * per pager update and sets lifecycle caps, tagging each host so hostAt can find it. Top-level
 * helpers find the NavView by its tag and pass request codes and result Bundles through fragment
 * arguments.
 */
package com.briletec.navigation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.briletec.ui.utils.addOnPageChangeCallbacks
import com.briletec.utils.asActivity
import kotlin.properties.Delegates

internal fun NavController.popToRoot() {
    // Calls navigateUp until it returns false, that is, until the NavController has nothing
    // further to pop up to.
    while (navigateUp()) {}
}

fun Fragment.findNavView(): NavView? {
    return findNavView(activity)
}

fun View.findNavView(): NavView? {
    return findNavView(context as? Activity)
}

fun RecyclerView.ViewHolder.findNavView(): NavView? {
    return itemView.findNavView()
}

fun RecyclerView.ViewHolder.findNavController(): NavController {
    return itemView.findNavController()
}

/**
 * NavView's init sets its tag to its qualified class name, so this search of the activity's view
 * tree finds it. The result is null when there is no activity or no such view.
 */
private fun findNavView(activity: Activity?): NavView? {
    return activity?.window
        ?.decorView
        ?.rootView
        ?.findViewWithTag(NavView::class.qualifiedName)
}

@Deprecated(
    message = "use setFragmentResult from androidx",
    ReplaceWith("setFragmentResult(\"key\", result)", "androidx.fragment.app.setFragmentResult")
)
fun Fragment.setResult(result: Bundle) {
    // Nothing is stored when the fragment has no arguments. popWithResult reads this Bundle back
    // from the current fragment.
    arguments?.putBundle(KEY_RESULT, result)
}

/**
 * These values equal NavView's companion constants, so both sets of names address the same
 * argument entries.
 */
private const val KEY_REQ_CODE = "com.briletec.navigation.KEY_REQ_CODE"
private const val KEY_RESULT = "com.briletec.navigation.KEY_RESULT"

/** @see navigate action */
@Deprecated(
    message = "use navigate from navigation-fragment and setFragmentResultListener",
    ReplaceWith("navigate(resId, args, navOptions, navExtras)")
)
fun NavController.navigateForResult(
    @IdRes resId: Int,
    reqCode: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
) {
    // When args is non-null, the caller's own Bundle gets the request code added to it.
    val extras: Bundle = args ?: Bundle()
    extras.putInt(KEY_REQ_CODE, reqCode)
    navigate(resId, extras, navOptions, navExtras)
}

/** @see navigate action */
@Deprecated(
    message = "use navigate from navigation-fragment and setFragmentResultListener",
    ReplaceWith("navigate(direction, navOptions, navExtras)")
)
fun NavController.navigateForResult(
    direction: NavDirections,
    reqCode: Int,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
) {
    direction.arguments.putInt(KEY_REQ_CODE, reqCode)
    // The wrapper adds the request code every time arguments is read, so the code is present even
    // if direction.arguments returns a new Bundle on each read.
    val newDirection = object : NavDirections {
        override val arguments: Bundle
            get() {
                return direction.arguments.apply {
                    putInt(KEY_REQ_CODE, reqCode)
                }
            }

        override val actionId: Int
            get() {
                return direction.actionId
            }
    }
    // When navExtras is given, navOptions is not passed on.
    if (navExtras != null) {
        navigate(newDirection, navExtras)
    } else {
        navigate(newDirection, navOptions)
    }
}

class NavView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * The receiver is the page position, as getItem invokes it with position.
     */
    private var startArgs: (Int.() -> Bundle?)? = null
    private var navIds: IntArray = intArrayOf()

    private var pagerCallback: OnPageChangeListener? = null
    /**
     * Page positions in the order they were selected, without duplicates. The last entry is the
     * page on screen.
     */
    private val pageStack = mutableListOf<Int>()
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popPageStack()
        }
    }

    var enableOnBackPressed: Boolean = true
        set(value) {
            field = value
            updateBackPressedCallback()
        }

    private lateinit var adapter: Adapter

    init {
        tag = this::class.qualifiedName
        // The context must be an AppCompatActivity; any other context fails this cast.
        adapter = Adapter((context as AppCompatActivity).supportFragmentManager)
        setAdapter(adapter)
        context.asActivity()?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        // Each page change refreshes the primary-fragment flags and whether the back callback is
        // enabled.
        addOnPageChangeCallbacks({ updatePageSelected(it) })
    }

    val currentHost get() = hostAt(currentItem)
    val currentFragment get() = fragmentAt(currentItem)
    val currentNavController get() = currentHost?.findNavController()
    val allHosts get() = navIds.indices.map { hostAt(it) }

    /**
     * Parsed as (size ?: 0) <= 2, so it is also true when there is no NavController.
     */
    val isRootFragment get() = currentNavController?.currentBackStack?.value?.size ?: 0 <= 2
    /**
     * A single recorded page counts as empty, because there is nowhere to go back to.
     */
    val pageStackEmpty get() = pageStack.size <= 1

    /**
     * These take a Bundle, so the owner must call them itself during its own state saving and
     * restoring.
     */
    fun onSaveInstanceState(bundle: Bundle) {
        bundle.putIntArray(KEY_STACK, pageStack.toIntArray())
        bundle.putInt(KEY_CURRENT_ITEM, currentItem)
    }

    fun onRestoreInstanceState(state: Bundle?) {
        if (state == null) return
        // Setting currentItem pushes onto pageStack, but the clear below then replaces the stack
        // with the saved history.
        currentItem = state.getInt(KEY_CURRENT_ITEM)
        state.getIntArray(KEY_STACK)?.let { ed ->
            pageStack.apply { clear() }.also { it.addAll(ed.toTypedArray()) }
        }
        updatePageSelected(currentItem)
    }

    internal fun updatePageSelected(selected: Int) {
        allHosts.forEachIndexed { index, item ->
            item?.onPrimaryNavigationFragmentChanged(index == selected)
        }
        updateBackPressedCallback()
    }

    private fun updateBackPressedCallback() {
        onBackPressedCallback.isEnabled = enableOnBackPressed && !pageStackEmpty
    }

    /**
     * Moves pos to the end: [0, 2, 1] with pos 2 becomes [0, 1, 2].
     */
    private fun pushPageStack(pos: Int) {
        if (pageStack.contains(pos)) pageStack.remove(pos)
        pageStack.add(pos)
    }

    /**
     * With [0, 2, 1], this drops 1, shows page 2 and leaves [0, 2]. Calling super skips
     * pushPageStack, so the page is not recorded again.
     */
    internal fun popPageStack(): Boolean = when {
        pageStack.size > 1 -> {
            pageStack.removeAt(pageStack.size - 1)
            super.setCurrentItem(pageStack.last(), false)
            true
        }
        else -> false
    }

    fun navigateBy(
        navIds: IntArray,
        defaultIndex: Int? = null,
        startArgs: (Int.() -> Bundle?)? = null,
        onHostChanged: (Int) -> Unit
    ) {
        this.navIds = navIds
        this.startArgs = startArgs
        pageStack.clear()
        // The history starts with defaultIndex, or with 0 when none is given.
        if (navIds.isNotEmpty()) pageStack.add(defaultIndex ?: 0)
        // Removing the earlier listener stops a previous onHostChanged from firing.
        pagerCallback?.let { removeOnPageChangeListener(it) }
        pagerCallback = addOnPageChangeCallbacks({ onHostChanged(it) })
        // Hosts built for a previous navIds get POSITION_NONE from getItemPosition and are
        // removed.
        adapter.notifyDataSetChanged()
        // Keeps every host instantiated, so hostAt can find all of them.
        offscreenPageLimit = navIds.size
        if (defaultIndex != null) setCurrentItem(defaultIndex, false)
    }

    fun clear() {
        pageStack.clear()
        // After clearing, the history holds only the current page.
        if (navIds.isNotEmpty()) pageStack.add(currentItem).also { updatePageSelected(currentItem) }
        allHosts.forEach {
            it?.findNavController()?.popToRoot()
        }
    }

    fun popCurrentToRoot() {
        currentNavController?.popToRoot()
    }

    fun popBackStack(): Boolean =
        currentNavController?.navigateUp() == true || popPageStack()

    fun selectTab(@IdRes tabId: Int): Boolean = navIds.indexOf(tabId).also {
        // indexOf returns -1 when tabId is not among navIds, and then nothing changes.
        if (it != -1) setCurrentItem(it, false)
    }.let { it != -1 }

    /**
     * Both setCurrentItem overrides record the position before switching.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        pushPageStack(item)
        super.setCurrentItem(item, smoothScroll)
    }

    override fun setCurrentItem(item: Int) {
        pushPageStack(item)
        super.setCurrentItem(item)
    }

    fun hostAt(position: Int): Fragment? =
        (context as AppCompatActivity).supportFragmentManager.findFragmentByTag(adapter.buildFragmentTag(position))

    fun fragmentAt(position: Int): Fragment? = hostAt(position)?.childFragmentManager?.fragments?.getOrNull(0)

    @Deprecated(
        "This method is deprecated",
        replaceWith = ReplaceWith("popBackStack()")
    )
    fun popWithResult(resultCode: Int = Activity.RESULT_OK) {
        // Int.MIN_VALUE marks "no request code", and no result is delivered in that case.
        val reqCode = currentFragment?.arguments?.getInt(KEY_REQ_CODE, Int.MIN_VALUE) ?: Int.MIN_VALUE
        val result = currentFragment?.arguments?.getBundle(KEY_RESULT)
        if (reqCode != Int.MIN_VALUE && result != null) {
            val manager = currentHost?.childFragmentManager
            // The delegate lets the listener refer to itself so it can unregister after its first
            // call.
            var listener: OnBackStackChangedListener by Delegates.notNull()
            // The listener is registered before navigateUp and runs once the host's back stack
            // changes. It then calls onActivityResult on the host's first child fragment.
            listener = OnBackStackChangedListener {
                manager?.fragments?.getOrNull(0)?.onActivityResult(reqCode, resultCode,
                    Intent().putExtras(result))
                manager?.removeOnBackStackChangedListener(listener)
            }
            manager?.addOnBackStackChangedListener(listener)
        }
        currentNavController?.navigateUp()
    }

    companion object {
        const val KEY_REQ_CODE = "com.briletec.navigation.KEY_REQ_CODE"
        const val KEY_RESULT = "com.briletec.navigation.KEY_RESULT"
        private const val KEY_ITEM_ID = "com.briletec.navigation.KEY_ITEM_ID"
        private const val KEY_STACK = "com.briletec.navigation.KEY_STACK"
        private const val KEY_CURRENT_ITEM = "com.briletec.navigation.NavView.KEY_CURRENT_ITEM"
    }

    // Swiping is disabled; pages change only programmatically.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
    override fun onTouchEvent(event: MotionEvent?): Boolean = false

    private inner class Adapter(val fm: FragmentManager) : PagerAdapter() {

        /**
         * One transaction collects the work of instantiateItem, destroyItem and setPrimaryItem,
         * and finishUpdate commits it.
         */
        private var curTransaction: FragmentTransaction? = null
        private var currentPrimaryItem: Fragment? = null

        fun getItem(position: Int): NavHostFragment =
            NavHostFragment.create(navIds[position], startArgs?.invoke(position)).also {
                it.onPrimaryNavigationFragmentChanged(position == currentItem)
                it.arguments?.putInt(KEY_ITEM_ID, getItemId(position))
            }

        /**
         * For graph id 42 at position 1, this is the hash of the string "42:1".
         */
        fun getItemId(position: Int): Int = (navIds[position].toString() + ":" + position).hashCode()

        override fun getItemPosition(obj: Any): Int {
            val itemId = (obj as NavHostFragment).arguments?.getInt(KEY_ITEM_ID)
            navIds.indices.forEach {
                // A host keeps its page only while its graph id stays at the same position.
                if (itemId != null && getItemId(it) == itemId) return it
            }
            // No matching id means the host belongs to a previous set, so it is removed from the
            // pager.
            return POSITION_NONE
        }

        override fun getCount(): Int = navIds.size

        override fun startUpdate(container: ViewGroup) {
            // The container id is used both as the transaction target and in the fragment tag.
            check(container.id != View.NO_ID) {
                "ViewPager with adapter $this requires a view id"
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            if (curTransaction == null) curTransaction = fm.beginTransaction()
            // An existing host is found by its tag and reused, for example after the activity is
            // recreated.
            var fragment = fm.findFragmentByTag(buildFragmentTag(position))
            if (fragment == null) {
                fragment = getItem(position)
                curTransaction?.add(container.id, fragment, buildFragmentTag(position))
            } else if (!fragment.isAdded) curTransaction?.attach(fragment)
            // A newly created host is not yet added, so it is capped at CREATED until it becomes
            // primary.
            if (fragment != currentPrimaryItem && !fragment.isAdded) {
                fragment.setMenuVisibility(false)
                curTransaction?.setMaxLifecycle(fragment, Lifecycle.State.CREATED)
            }
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val fragment = obj as Fragment
            if (curTransaction == null) curTransaction = fm.beginTransaction()
            curTransaction?.detach(fragment)
            currentPrimaryItem = if (fragment === currentPrimaryItem) null else currentPrimaryItem
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            val fragment = obj as Fragment
            // Returning here avoids starting a transaction when the primary host has not changed.
            if (fragment === currentPrimaryItem) return
            currentPrimaryItem?.run {
                setMenuVisibility(false)
                if (curTransaction == null) curTransaction = fm.beginTransaction()
                // The old primary host drops to STARTED and the new one may reach RESUMED, so only
                // the shown host is resumed.
                curTransaction?.setMaxLifecycle(this, Lifecycle.State.STARTED)
            }
            fragment.setMenuVisibility(true)
            if (curTransaction == null) curTransaction = fm.beginTransaction()
            curTransaction?.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            // The shown host is the primary navigation fragment: its back stack takes Back first.
            curTransaction?.setPrimaryNavigationFragment(fragment)
            currentPrimaryItem = fragment
        }

        override fun finishUpdate(container: ViewGroup) {
            val tran = curTransaction ?: return
            try {
                tran.commitNowAllowingStateLoss()
            } catch (e: IllegalStateException) {
                // If the immediate commit throws IllegalStateException, the same transaction is
                // committed asynchronously instead.
                curTransaction?.commitAllowingStateLoss()
            }
            curTransaction = null
        }

        override fun isViewFromObject(view: View, obj: Any) = (obj as Fragment).view === view

        /**
         * The tag includes the NavView's id and the item id, which is why startUpdate requires the
         * view to have an id.
         */
        fun buildFragmentTag(position: Int): String = "android:switcher:${this@NavView.id}:${getItemId(position)}"
    }
}
