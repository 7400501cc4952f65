// Stand-in for the Tinkoff acquiring SDK's payment form features (not served here): plain values.
package ru.tinkoff.acquiring.sdk.models.options

import ru.tinkoff.acquiring.sdk.models.DarkThemeMode

class FeaturesOptions {
    var useSecureKeyboard: Boolean = false
    var userCanSelectCard: Boolean = false
    var darkThemeMode: DarkThemeMode = DarkThemeMode.AUTO
}
