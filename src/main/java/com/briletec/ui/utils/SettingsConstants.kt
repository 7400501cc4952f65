/*
 * Groups string constants: seven names for settings categories and two keys whose names tie them
 * to arguments for highlighting a settings entry.
 */
package com.briletec.ui.utils

object SettingsConstants {
	const val APP_LANGUAGE = "app_language_setting"
	const val BATTERY = "battery"
	const val DATA = "data_settings"
	const val NOTIFICATION = "notification_settings"
	const val PERMISSION = "permission_settings"
	const val STORAGE = "storage_settings"
	const val SERVICES = "all_services_settings"

	const val KEY_HIGHLIGHT_SETTINGS = ":settings:fragment_args_key"

	const val KEY_HIGHLIGHT_SETTINGS_ALT = ":settings:show_fragment_args"
}
