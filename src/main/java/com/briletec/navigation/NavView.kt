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

/**
 * navigateUp returns false once no destination above the start remains, which ends the loop at the
 * root.
 */
internal fun NavController.popToRoot() {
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
 * Finds the NavView by its tag, the class's qualified name, anywhere in the activity's view tree;
 * returns null when there is no activity or no tagged view.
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
    // Stored in the fragment's own arguments; does nothing if the fragment has no arguments.
    arguments?.putBundle(KEY_RESULT, result)
}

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
    // When args is given, the request code is written into the caller's bundle itself.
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
    // The request code is written into the arguments before navigating, and again each time the
    // wrapper's arguments are read.
    direction.arguments.putInt(KEY_REQ_CODE, reqCode)
    val newDirection = object : NavDirections {
        override fun getArguments(): Bundle {
            return direction.arguments.apply {
                putInt(KEY_REQ_CODE, reqCode)
            }
        }

        override fun getActionId(): Int {
            return direction.actionId
        }
    }
    // Only one overload is called, so navOptions is not applied whenever navExtras is given.
    if (navExtras != null) {
        navigate(newDirection, navExtras)
    } else {
        navigate(newDirection, navOptions)
    }
}
