/*
 * Stores a fragment class, its arguments and its saved state so that newInstance can rebuild the
 * fragment later.
 */
package com.briletec.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

@Deprecated("Use com.briletec.navigation.NavView instead")
class FragmentState(val savedState: Fragment.SavedState?, val fragmentClass: KClass<out Fragment>, val args: Bundle?) {

    /**
     * Returns null if any step throws, for example when the class lacks a no-argument constructor;
     * the error is only printed.
     */
    fun newInstance(): Fragment? {
        return try {
            fragmentClass.createInstance().apply {
                args?.let { arguments = it }
                savedState?.let { setInitialSavedState(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
