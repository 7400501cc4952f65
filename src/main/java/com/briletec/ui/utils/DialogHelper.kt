/*
 * Shows, finds and dismisses DialogFragments by tag, with the tag defaulting to the class's
 * qualified name. Activity-level calls use the activity's supportFragmentManager, and they do
 * nothing when asActivity() yields no activity. Fragment-level calls use childFragmentManager.
 * Classes that subclass SingleDialog are counted per tag in the activity's intent extras, so
 * repeated shows add one instance and it is removed only after a matching number of dismisses.
 */
package com.briletec.ui.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.briletec.utils.asActivity

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.isSubclassOf

inline fun <reified T : DialogFragment> Context.hasDialog(): Boolean {
    return hasDialog(buildTag(T::class))
}

/**
 * A SingleDialog counts as present only while its per-tag counter is above zero, even if its
 * fragment is still attached.
 */
fun Context.hasDialog(tag: String): Boolean {
    val dialog = findDialog<DialogFragment>(tag)
    return dialog != null
            && (dialog !is SingleDialog || (asActivity()?.getDialogCount(tag) ?: 0) > 0)
}

fun isSingleDialog(cls: KClass<out DialogFragment>) {
    cls.isSubclassOf(SingleDialog::class)
}

inline fun <reified T : DialogFragment> Context.findDialog(): T? {
    return findDialog(buildTag(T::class))
}

/**
 * Looks only in the activity's supportFragmentManager; returns null when there is no activity, no
 * fragment with the tag, or the fragment is not a T.
 */
fun <T : DialogFragment> Context.findDialog(tag: String): T? {
    return asActivity()
        ?.supportFragmentManager
        ?.findFragmentByTag(tag) as? T
}

inline fun <reified T : DialogFragment> Context.showDialog(
    args: Bundle? = null,
    tag: String = buildTag(T::class)
) {
    showDialog(T::class, args, tag)
}

fun Context.showDialog(
    cls: KClass<out DialogFragment>,
    args: Bundle? = null,
    tag: String = buildTag(cls)
) {
    val activity = asActivity() ?: return
    // Other classes get a new instance on every call, so showing twice with the same tag adds two
    // fragments.
    if (!cls.isSubclassOf(SingleDialog::class)) {
        activity.supportFragmentManager.showDialog(cls.createDialog(args), tag)
        return
    }
    // Example: the first show reads 0, adds the dialog and stores 1; a second show only stores 2.
    var count = activity.getDialogCount(tag)
    if (count == 0) {
        activity.supportFragmentManager.showDialog(cls.createDialog(args), tag)
    }
    activity.setDialogCount(tag, ++count)
}

/** Argument form of [Context.showDialog]. */
@JvmName("showDialogOf")
fun showDialog(context: Context, cls: KClass<out DialogFragment>, args: Bundle? = null, tag: String = buildTag(cls)) =
    context.showDialog(cls, args, tag)

inline fun <reified T : DialogFragment> Context.dismissDialog() {
    dismissDialog(T::class, buildTag(T::class))
}

fun Context.dismissDialog(cls: KClass<out DialogFragment>, tag: String) {
    val activity: Activity = asActivity() ?: return
    // Dismisses only the fragment that findFragmentByTag returns for this tag.
    if (!cls.isSubclassOf(SingleDialog::class)) {
        findDialog<DialogFragment>(tag)?.dismissAllowingStateLoss()
        return
    }
    // Example: with a count of 2, the first dismiss stores 1 and keeps the dialog open; the next
    // stores 0 and dismisses it.
    val count = activity.getDialogCount(tag)
    activity.setDialogCount(tag, count - 1)
    if (count - 1 == 0) {
        findDialog<DialogFragment>(tag)?.dismissAllowingStateLoss()
    }
}

inline fun <reified T : DialogFragment> Fragment.findDialog(): T? {
    return findDialog(buildTag(T::class))
}

fun <T : DialogFragment> Fragment.findDialog(tag: String): T? {
    return childFragmentManager.findFragmentByTag(tag) as? T
}

inline fun <reified T : DialogFragment> Fragment.showDialog(
    args: Bundle? = null,
    tag: String = buildTag(T::class)
) {
    showDialog(T::class, args, tag)
}

fun Fragment.showDialog(
    cls: KClass<out DialogFragment>,
    args: Bundle? = null,
    tag: String = buildTag(cls)
) {
    // The counter lives on the activity intent, so this fragment form rejects SingleDialog classes
    // with a warning and shows nothing.
    if (cls.isSubclassOf(SingleDialog::class)) {
        Log.w("DialogHelper", cls.simpleName + " is unsupported type")
        return
    }
    childFragmentManager.showDialog(cls.createDialog(args), tag)
}

inline fun <reified T : DialogFragment> Fragment.dismissDialog() {
    return dismissDialog(buildTag(T::class))
}

/**
 * Looks only in childFragmentManager; a missing dialog is ignored, and a SingleDialog is left open
 * with a warning.
 */
fun Fragment.dismissDialog(tag: String) {
    val dialog = findDialog<DialogFragment>(tag)
    if (dialog is SingleDialog) {
        Log.w("DialogHelper", dialog::class.simpleName + " is unsupported type")
        return
    }
    dialog?.dismissAllowingStateLoss()
}

/**
 * Commits with state loss allowed; an IllegalStateException is caught and ignored, and the dialog
 * is not shown.
 */
fun FragmentManager.showDialog(dialog: DialogFragment, tag: String = buildTag(dialog::class)) {
    try {
        beginTransaction().apply { add(dialog, tag) }.commitAllowingStateLoss()
    } catch (ignore: IllegalStateException) {

    }
}

/**
 * createInstance needs a constructor with no required parameters. If that constructor already set
 * arguments, the given args are merged into them; otherwise args become the arguments.
 */
private fun KClass<out DialogFragment>.createDialog(args: Bundle?): DialogFragment {
    val dialog = createInstance()
    if (dialog.arguments == null) dialog.arguments = args
    else args?.let { dialog.arguments?.putAll(args) }
    return dialog
}

@JvmName("buildTagOf")
fun KClass<out DialogFragment>.buildTag() = buildTag(this)

/**
 * qualifiedName is null for anonymous or local classes, so those fall back to the class hash code.
 */
fun buildTag(cls: KClass<out DialogFragment>) =
    cls.qualifiedName ?: cls.hashCode().toString()

/**
 * Counters are intent extras keyed by tag and read as 0 when unset.
 */
internal fun Activity.getDialogCount(key: String) = intent.getIntExtra(key, 0)

private fun Activity.setDialogCount(key: String, count: Int) {
    intent.putExtra(key, count)
}
