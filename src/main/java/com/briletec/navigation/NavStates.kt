/*
 * Keeps one NavState per tab id in a list whose last element is the most recently used tab, so
 * topKey and pop act on that tab. put creates a tab on its first use and appends it, reorderToTop
 * moves a tab to the end, and pop drops a tab once its stack is empty. On save, each NavState
 * writes its stack into the Bundle before the list is serialized. On restore, the deserialized
 * tabs are appended and each one reads its stack back.
 */
package com.briletec.navigation

import android.os.Bundle

@Deprecated("Use com.briletec.navigation.NavView instead")
class NavStates : ArrayList<NavState>() {

    /**
     * null when there are no tabs, otherwise the id of the last and most recently used tab.
     */
    val topKey: Int? get() = if (isEmpty()) null else last().id

    fun onRestoreInstanceState(inState: Bundle?) {
        if (inState?.containsKey(KEY_STATES) == true) {
            val savedStates = inState.getSerializable(KEY_STATES) as ArrayList<NavState>
            // Appends to any tabs already in the list rather than replacing them.
            this.addAll(savedStates)
            forEach { it.restoreFromBundle(inState) }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // This must come before putSerializable, because saveToBundle sets the key fields that
        // serialization captures.
        this.forEach { it.saveToBundle(outState) }
        outState.putSerializable(KEY_STATES, this)
    }

    private fun getNavStateById(tabId: Int): NavState? {
        return this.firstOrNull { it.id == tabId }
    }

    fun containsTab(tabId: Int): Boolean {
        return getNavStateById(tabId) != null
    }

    fun reorderToTop(tabId: Int) {
        if (!containsTab(tabId)) return
        with(getNavStateById(tabId) ?: return) {
            // Removing and re-adding moves the tab to the end: with ids [1, 2, 3], reorderToTop(1)
            // gives [2, 3, 1], and topKey becomes 1.
            this@NavStates.remove(this)
            this@NavStates.add(this)
        }
    }

    fun put(tabId: Int, value: FragmentState) {
        var navState: NavState? = getNavStateById(tabId)
        if (navState == null) {
            navState = NavState(tabId)
            this.add(navState)
        }
        navState.push(value)
    }

    operator fun set(tabId: Int, value: FragmentState) = put(tabId, value)

    /**
     * With tabs [1 holding two entries, 2 holding one], pop returns tab 2's entry and removes tab
     * 2, so topKey becomes 1.
     */
    fun pop(): FragmentState? {
        val lastElement: Int? = topKey
        var fragment: FragmentState? = null
        if (lastElement != null) {
            if (!isEmpty()) {
                val tab = getNavStateById(lastElement)
                fragment = if (tab?.isEmpty() == false) tab.pop() else null
                val empty = tab?.isEmpty()
                if (empty == true) {
                    this.remove(tab)
                }
            } else {
                return null
            }
        }
        return fragment
    }

    /**
     * Keeps entries 0 through index. For a stack of 4 and index 1, two entries are popped and two
     * remain. If index is beyond the top, it returns false and changes nothing.
     */
    fun toFragmentAt(id: Int, index: Int): Boolean {
        if (!containsTab(id)) return false
        val tab: NavState = getNavStateById(id) ?: return false
        if (tab.size < index + 1) return false
        while (tab.size > index + 1) {
            tab.pop()
        }
        return true
    }

    fun clearTabStack(tabId: Int) {
        // Unlike pop, this leaves the emptied NavState in the list.
        getNavStateById(tabId)?.clear()
    }

    companion object {
        private const val KEY_STATES = "com.briletec.navigation.NavStates.KEY_STATES"
    }
}
