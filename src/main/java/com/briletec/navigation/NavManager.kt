/*
 * A deprecated fragment navigator that keeps saved fragment states per tab id and swaps one
 * fragment at a time into a single container. Requests arrive either as direct calls or as local
 * broadcasts sent from the companion functions, which onReceive decodes and routes to the same
 * instance methods. A push saves the outgoing fragment under the current tab, and a pop re-creates
 * the state that the stack returns. Results travel back by holding a request code and bundle until
 * the receiving fragment starts. The activity must forward its state-saving calls so that the tab
 * id and stack survive recreation.
 */
package com.briletec.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.briletec.ui.utils.receiver
import com.briletec.ui.utils.sendLocalBroadcast
import com.briletec.utils.Utils
import java.io.Serializable
import kotlin.jvm.java
import kotlin.jvm.kotlin
import kotlin.reflect.KClass

@Deprecated("Use com.briletec.navigation.NavView instead")
class NavManager(private val activity: AppCompatActivity, private val containerId: Int): FragmentManager.FragmentLifecycleCallbacks() {
    private val fm: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Saved fragment states grouped by tab id; topKey is read here as the tab that owns the entry
     * the next pop will show.
     */
    private val stack = NavStates()

    /**
     * Called with the same transaction just before replace, so the caller can add animations or
     * other options; it also gets the tab id, the new fragment and the action that caused it.
     */
    var callback: ((FragmentTransaction, Int, Fragment, Action) -> Unit)? = null

    /**
     * A tab asked for by selectTab that has no saved entries yet; the next push adopts it and
     * reports SELECT_TAB instead of PUSH.
     */
    private var newTabId = -1
    var currentTabId = -1
        private set

    /**
     * True when nothing is saved, or when the top entry belongs to another tab. For example, with
     * current tab 2 and topKey 1, tab 2 has nothing to go back to.
     */
    val isRootFragment: Boolean
        get() = stack.isEmpty() || currentTabId != stack.topKey

    val hasFragment: Boolean
        get() {
            val fragment: Fragment? = fm.findFragmentById(containerId)
            return fragment != null
        }

    init {
        // The lifecycle callback drives result delivery in onFragmentStarted; false limits it to
        // fragments of this manager, not nested ones.
        fm.registerFragmentLifecycleCallbacks(this, false)
        activity.receiver(::onReceive, ACTION_FRAGMENT)
    }

    // Handles navigation commands broadcast through the companion object
    internal fun onReceive(intent: Intent?) {
        val action = intent?.getSerializableExtra(KEY_ACTION) as Action
        when (action) {
            Action.PUSH -> {
                val cls = intent.getSerializableExtra(KEY_CLASS) as Class<out Fragment>
                val args = intent.getBundleExtra(KEY_ARGS)
                // -1 means the pushed fragment expects no result.
                val reqCode = intent.getIntExtra(KEY_REQ_CODE, -1)
                pushFragmentForResult(cls.kotlin, args, reqCode)
            }
            Action.POP -> {
                // -1 means only the top entry is popped.
                val index = intent.getIntExtra(KEY_INDEX, -1)
                val data = intent.getBundleExtra(KEY_DATA)
                popFragmentInternal(index, data)
            }
            Action.SELECT_TAB -> {
                // Without a tab id extra the top tab is reselected, or the message is ignored when
                // the stack is empty.
                val tabId = if (intent.hasExtra(KEY_TAB_ID)) intent.getIntExtra(KEY_TAB_ID, -1)
                            else stack.topKey ?: return
                selectTab(tabId)
            }
            Action.CHANGE_ROOT -> {
                val cls = intent.getSerializableExtra(KEY_CLASS) as Class<out Fragment>
                val args = intent.getBundleExtra(KEY_ARGS)
                changeRoot(cls.kotlin, args)
            }
        }
    }

    fun onRestoreInstanceState(inState: Bundle?) {
        // A bundle without the tab id skips the whole restore, stack included.
        if (inState == null || !inState.containsKey(KEY_TAB_ID)) return

        currentTabId = inState.getInt(KEY_TAB_ID)

        stack.onRestoreInstanceState(inState)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_TAB_ID, currentTabId)

        stack.onSaveInstanceState(outState)
    }

    fun onHomePressed() {
        if (isRootFragment) {
            activity.finish()
        } else {
            popFragment()
        }
    }

    /**
     * Returns true when a pop was done, so the activity should not run its default back handling;
     * with an empty stack it returns false.
     */
    fun onBackPressed(): Boolean {
        if (stack.isNotEmpty()) {
            popFragment()
            return true
        }
        return false
    }

    /**
     * Stores the fragment's saved state, class and arguments under the current tab so that
     * showFragment can rebuild it later; an empty container stores nothing.
     */
    private fun saveCurrentToBackStack() {
        val currentFragment = fm.findFragmentById(containerId)
        currentFragment ?: return
        val fragmentState = fm.saveFragmentInstanceState(currentFragment)
        stack.set(currentTabId, FragmentState(fragmentState, currentFragment::class, currentFragment.arguments))
    }

    fun clear() {
        stack.clear()
        currentTabId = -1
        newTabId = -1

        val currentFragment = fm.findFragmentById(containerId)
        if (currentFragment != null) {
            // Removal is committed at once and allowing state loss, so it also works after the
            // activity has saved its state.
            fm.beginTransaction()
                .remove(currentFragment)
                .commitNowAllowingStateLoss()
        }
    }

    fun changeRoot(cls: KClass<out Fragment>, args: Bundle?) {
        // Only the current tab's saved entries are dropped; the new root is shown without saved
        // state.
        stack.clearTabStack(currentTabId)
        val state = FragmentState(null, cls, args)
        showFragment(state, Action.CHANGE_ROOT)
    }

    /**
     * Returns false for a tab with no entries and marks it as pending; the caller then pushes that
     * tab's first fragment. Example: selectTab(3) returns false with newTabId 3, and
     * pushFragment(X) then stores the old fragment under the old tab, sets currentTabId to 3 and
     * shows X.
     */
    fun selectTab(tabId: Int): Boolean {
        if (currentTabId == tabId) return true
        if (!stack.containsTab(tabId)) {
            newTabId = tabId
            return false
        }

        // The outgoing fragment is stored under the old tab, the target tab's entries are moved
        // up, and its top entry is popped, which also sets currentTabId to that tab.
        saveCurrentToBackStack()
        stack.reorderToTop(tabId)
        popFragmentInternal(-1, null, Action.SELECT_TAB)
        return true
    }

    fun pushFragment(cls: KClass<out Fragment>, args: Bundle? = null) {
        pushFragmentForResult(cls, args, -1)
    }

    fun pushFragmentForResult(cls: KClass<out Fragment>, args: Bundle? = null, reqCode: Int) {
        // Saving comes before the tab switch, so the outgoing fragment is filed under the tab it
        // was shown in.
        saveCurrentToBackStack()

        var action = Action.PUSH
        if (newTabId != -1) {
            currentTabId = newTabId
            newTabId = -1
            action = Action.SELECT_TAB
        }
        // Until some tab has been chosen, a push shows nothing.
        if (currentTabId == -1) return

        var fragmentArguments = args
        // The request code goes into the new fragment's arguments; prepareForSendResult reads it
        // back from there when this fragment is popped.
        if (reqCode != -1) {
            if (fragmentArguments == null) fragmentArguments = Bundle()
            fragmentArguments.putInt(KEY_REQ_CODE, reqCode)
        }

        val state = FragmentState(null, cls, fragmentArguments)
        showFragment(state, action)
    }

    fun popFragment() {
        popFragmentInternal(-1, null)
    }

    fun popFragment(resultData: Bundle) {
        popFragmentInternal(-1, resultData)
    }

    fun popFragment(index: Int) {
        popFragmentInternal(index, null)
    }

    private fun popFragmentInternal(index: Int, data: Bundle?, type: Action = Action.POP) {
        if (stack.isEmpty()) return
        // With an index, the stack is asked to move to that entry of the current tab, and a false
        // answer cancels the pop.
        if (index != -1 && !stack.toFragmentAt(currentTabId, index)) return
        val key = stack.topKey ?: return

        // currentTabId follows the tab that owns the popped entry; this is how selectTab ends up
        // on the new tab.
        currentTabId = key
        // Data passed explicitly wins; otherwise a result left by setResult in the outgoing
        // fragment's arguments is used.
        if (data != null) {
            prepareForSendResult(data)
        }
        else {
            val currentFragment = fm.findFragmentById(containerId)
            val result = currentFragment?.arguments?.getParcelable<Bundle>(KEY_RESULT)
            if (result != null) prepareForSendResult(result)
        }

        val state = stack.pop()
        showFragment(state, type)
    }

    private var reqCodeForSending = -1
    private var resultData: Bundle? = null
    /**
     * Code and data are kept only when the outgoing fragment was pushed with a request code.
     */
    private fun prepareForSendResult(data: Bundle) {
        val currentFragment = fm.findFragmentById(containerId)
        val arguments = currentFragment?.arguments
        if (arguments != null && arguments.getInt(KEY_REQ_CODE, -1) != -1) {
            reqCodeForSending = arguments.getInt(KEY_REQ_CODE)
            resultData = data
        }
    }
    private var resultReceiverId = -1
    private val needSendResult: Boolean
        get() = reqCodeForSending != -1 && resultData != null

    /**
     * The pending result goes to the fragment whose hash code showFragment recorded, as
     * onActivityResult with RESULT_OK and the data as extras. It is cleared after every fragment
     * start, so it is delivered at most once.
     */
    override fun onFragmentStarted(fragmentManager: FragmentManager, fragment: Fragment) {
        super.onFragmentStarted(fragmentManager, fragment)

        if (needSendResult) {
            if (fragment.hashCode() == resultReceiverId) {
                val reqCode = reqCodeForSending
                val data = Intent().apply { resultData?.let(::putExtras) }
                fragment.onActivityResult(reqCode, Activity.RESULT_OK, data)
            }
        }
        reqCodeForSending = -1
        resultData = null
        resultReceiverId = -1
    }

    private fun showFragment(state: FragmentState?, type: Action) {
        try {
            state ?: return
            val fragment = state.newInstance()
            fragment ?: return
            // The hash code marks this new instance as the one that receives the pending result.
            if (needSendResult) resultReceiverId = fragment.hashCode()
            val tx = fm.beginTransaction()
            callback?.invoke(tx, currentTabId, fragment, type)
            // commitNow puts the fragment in the container at once, which the next
            // findFragmentById call relies on.
            tx  .replace(containerId, fragment)
                .commitNowAllowingStateLoss()
        }
        catch (e: Exception) {
            // If creating or committing the fragment throws, the error is printed and nothing else
            // is done.
            e.printStackTrace()
        }
    }

    /**
     * Serializable so that it can travel as an intent extra.
     */
    enum class Action: Serializable {
        PUSH,
        POP,
        SELECT_TAB,
        CHANGE_ROOT
    }

    /**
     * These functions only send local broadcasts through Utils.context, so code holding no
     * NavManager reference can navigate; the instance subscribed to ACTION_FRAGMENT carries them
     * out.
     */
    companion object {
        private const val ACTION_FRAGMENT = "com.briletec.navigation.NavigationManager.ACTION_FRAGMENT"

        private const val KEY_TAB_ID = "com.briletec.navigation.NavigationManager.KEY_TAB_ID"
        private const val KEY_ACTION = "com.briletec.navigation.NavigationManager.KEY_ACTION"
        private const val KEY_CLASS = "com.briletec.navigation.NavigationManager.KEY_CLASS"
        private const val KEY_ARGS = "com.briletec.navigation.NavigationManager.KEY_ARGS"
        private const val KEY_INDEX = "com.briletec.navigation.NavigationManager.KEY_INDEX"
        private const val KEY_DATA = "com.briletec.navigation.NavigationManager.KEY_DATA"
        private const val KEY_RESULT = "com.briletec.navigation.NavigationManager.KEY_RESULT"

        /**
         * Public so that a pushed fragment can read its request code from its arguments.
         */
        const val KEY_REQ_CODE = "com.briletec.navigation.NavigationManager.KEY_REQ_CODE"

        fun changeRoot(cls: KClass<out Fragment>, args: Bundle?) {
            val intent = Intent(ACTION_FRAGMENT)
                .putExtra(KEY_ACTION, Action.CHANGE_ROOT)
                .putExtra(KEY_CLASS, cls.java)

            args?.let { intent.putExtra(KEY_ARGS, it) }

            Utils.context.sendLocalBroadcast(intent)
        }

        fun selectTab(tabId: Int) {
            val intent = Intent(ACTION_FRAGMENT)
                .putExtra(KEY_ACTION, Action.SELECT_TAB)
                .putExtra(KEY_TAB_ID, tabId)

            Utils.context.sendLocalBroadcast(intent)
        }

        fun pushFragment(cls: KClass<out Fragment>, args: Bundle? = null) {
            pushFragmentForResult(cls, args, -1)
        }

        fun pushFragmentForResult(cls: KClass<out Fragment>, args: Bundle?, reqCode: Int) {
            val intent = Intent(ACTION_FRAGMENT)
                .putExtra(KEY_ACTION, Action.PUSH)
                .putExtra(KEY_CLASS, cls.java)
                .putExtra(KEY_REQ_CODE, reqCode)

            args?.let { intent.putExtra(KEY_ARGS, it) }

            Utils.context.sendLocalBroadcast(intent)
        }

        fun popFragment(resultData: Bundle? = null) {
            popFragmentInternal(-1, resultData)
        }

        fun popFragment(index: Int) {
            popFragmentInternal(index, null)
        }

        /**
         * Stores the result in the fragment's arguments so that a later pop without explicit data
         * sends it back; a null bundle clears it, and a fragment without arguments is left as it
         * is.
         */
        fun setResult(fragment: Fragment, data: Bundle?) {
            if (data != null) fragment.arguments?.putParcelable(KEY_RESULT, data)
            else fragment.arguments?.remove(KEY_RESULT)
        }

        private fun popFragmentInternal(index: Int, data: Bundle?) {
            val intent = Intent(ACTION_FRAGMENT)
                .putExtra(KEY_ACTION, Action.POP)
                .putExtra(KEY_INDEX, index)

            data?.let { intent.putExtra(KEY_DATA, it) }

            Utils.context.sendLocalBroadcast(intent)
        }
    }
}
