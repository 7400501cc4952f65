package com.briletec.ui.utils

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.dialogs.AlertResult
import com.briletec.ui.dialogs.setAlertResultListener

/**
 * Функция подсвистывает слушатель ответа стандартных сообщений (объектов [AlertResult]) с определенным тегом
 * Метод пригоден для подписки на результат ActivityResultContract с типом [MultiplePermissionContract]
 * [AppCompatActivity]
 */
fun ActivityResultLauncher<List<PermissionIn>>.addMultipleDefaultCallbacks(
    activity: AppCompatActivity
): ActivityResultLauncher<List<PermissionIn>> {
    // Registration waits until the activity reaches CREATED, so the alert listener is only
    // attached once the activity can deliver results.
    activity.lifecycleScope.launchWhenCreated {
        activity.setAlertResultListener(MultiplePermissionContract::class.qualifiedName) {
            onMultipleDefaultCallbackResult(it) { activity }
        }
    }
    // Returns the same launcher so the call can be chained after registerForActivityResult.
    return this
}

/**
 * Функция подсвистывает слушатель ответа стандартных сообщений (объектов [AlertResult]) с определенным тегом
 * Метод пригоден для подписки на результат ActivityResultContract с типом [MultiplePermissionContract]
 * класса [Fragment]
 */
fun ActivityResultLauncher<List<PermissionIn>>.addMultipleDefaultCallbacks(
    fragment: Fragment
): ActivityResultLauncher<List<PermissionIn>> {
    fragment.lifecycleScope.launchWhenCreated {
        // A detached fragment has no activity, so no listener is attached in that case.
        fragment.activity?.let { activity ->
            activity.setAlertResultListener(MultiplePermissionContract::class.qualifiedName) {
                // A non-AppCompat host yields null, so settings are not opened.
                onMultipleDefaultCallbackResult(it) { activity as? AppCompatActivity }
            }
        }
    }
    return this
}

private fun ActivityResultLauncher<List<PermissionIn>>.onMultipleDefaultCallbackResult(
    result: AlertResult,
    activity: () -> AppCompatActivity?
) {
    val extras = result.extras
    val tag = extras?.getString("com.briletec.ui.utils.KEY_PERMISSION_TAG")
    // Alerts from another launcher carry a different tag; only results for this contract's tag are
    // handled.
    if ((this.contract as? MultiplePermissionContract)?.tag != tag) return

    // Every permission is resent with ignoreMessage true, so the rationale is not shown again
    // after the user has already seen it.
    val permissions = extras?.getStringArrayList("com.briletec.ui.utils.KEY_PERMISSIONS")
        ?.map { permission -> PermissionIn(permission, true) }?.toMutableList()
    when (result.tag) {
        "com.briletec.ui.utils.TAG_PERMISSION_MESSAGE" -> launch(permissions)
        "com.briletec.ui.utils.TAG_PERMISSION_DENIED_MESSAGE" -> if (result.id == Activity.RESULT_OK) {
            // Settings open only when the denied-message alert returns RESULT_OK; any other answer
            // does nothing.
            activity()?.openSettings("permission_settings")
        }
    }
}

/**
 * Функция запросу прав на доступ к ресурсам устрйоства
 *
 * [ignoreMessage] - флаг указывающий на то, что не нужно показывать сообщение о причине запроса прав
 */
fun ActivityResultLauncher<List<PermissionIn>>.launch(
    permissions: List<String>,
    ignoreMessage: Boolean = false
) = launch(permissions.map { PermissionIn(it, ignoreMessage) }.toMutableList())
