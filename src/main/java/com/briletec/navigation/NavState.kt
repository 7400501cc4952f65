/*
 * Keeps one tab's stack of FragmentState entries and carries it through a Bundle when state is
 * saved. The stack is transient, so Java serialization of a NavState keeps only its id and three
 * Bundle keys. saveToBundle writes the stack as three parallel lists and records their keys, and
 * restoreFromBundle later reads those lists back on the deserialized copy and clears the keys.
 * saveToBundle must therefore run before the NavState itself is serialized.
 */
package com.briletec.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable
import java.util.Stack

@Deprecated("Use com.briletec.navigation.NavView instead")
class NavState(val id: Int) : Serializable {

    private var savedStateKey: String? = null
    private var classKey: String? = null
    private var argsKey: String? = null
    /**
     * Left out of Java serialization, so the entries travel only through the Bundle lists written
     * by saveToBundle.
     */
    @Transient private var stack: Stack<FragmentState> = Stack()

    val size: Int get() = stack.size

    fun isEmpty(): Boolean = stack.isEmpty()

    fun restoreFromBundle(bundle: Bundle) {
        // The keys are set only by saveToBundle, so a NavState that was never saved returns here
        // and leaves its stack untouched.
        if (savedStateKey.isNullOrEmpty() || classKey.isNullOrEmpty() || argsKey.isNullOrEmpty()) return
        val savedStateList: ArrayList<Fragment.SavedState> = bundle.getParcelableArrayList(savedStateKey!!) ?: return
        val classList = bundle.getSerializable(classKey!!) as? ArrayList<Class<out Fragment>> ?: return
        val argsList: ArrayList<Bundle> = bundle.getParcelableArrayList(argsKey!!) ?: return
        // A new Stack is assigned rather than cleared, because a Java-deserialized copy does not
        // run the initializer of this transient field.
        stack = Stack()
        // The three lists are parallel and in stack order from bottom to top, so the same index in
        // each list describes one entry.
        savedStateList.forEachIndexed { index, savedState ->
            stack.add(FragmentState(savedState, classList[index].kotlin, argsList[index]))
        }
        // With the keys cleared, a second restore does nothing until the next save.
        savedStateKey = null
        classKey = null
        argsKey = null
    }

    fun saveToBundle(bundle: Bundle) {
        val savedStateList: ArrayList<Fragment.SavedState?> = arrayListOf()
        val classList = arrayListOf<Class<*>>()
        val argsList: ArrayList<Bundle?> = arrayListOf()
        stack.forEach {
            savedStateList.add(it.savedState)
            classList.add(it.fragmentClass.java)
            argsList.add(it.args)
        }
        // Suffixing each key with hashCode() lets several NavStates write into one Bundle under
        // separate keys, as long as their hash codes differ.
        savedStateKey = "$KEY_SAVED_STATE_PREFIX${hashCode()}"
        classKey = "$KEY_CLASS_PREFIX${hashCode()}"
        argsKey = "$KEY_ARGS_PREFIX${hashCode()}"
        bundle.putParcelableArrayList(savedStateKey, savedStateList)
        bundle.putSerializable(classKey, classList)
        bundle.putParcelableArrayList(argsKey, argsList)
    }

    fun push(item: FragmentState): FragmentState = stack.push(item)

    /**
     * java.util.Stack throws EmptyStackException from pop and peek when the stack is empty.
     */
    fun pop(): FragmentState = stack.pop()

    fun peek(): FragmentState = stack.peek()

    fun clear() = stack.clear()

    companion object {
        private const val KEY_SAVED_STATE_PREFIX = "NavState.KEY_SAVED_STATE_PREFIX."
        private const val KEY_CLASS_PREFIX = "NavState.KEY_CLASS_PREFIX."
        private const val KEY_ARGS_PREFIX = "NavState.KEY_ARGS_PREFIX."
    }
}
