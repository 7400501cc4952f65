// Stand-in for the Tinkoff acquiring SDK's theme choice (not served here).
package ru.tinkoff.acquiring.sdk.models

enum class DarkThemeMode {
    AUTO
}
