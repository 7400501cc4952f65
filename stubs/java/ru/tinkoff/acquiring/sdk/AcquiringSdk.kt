// Stand-in for the Tinkoff acquiring SDK (not served here): only the settings the app sets.
package ru.tinkoff.acquiring.sdk

object AcquiringSdk {
    var isDeveloperMode: Boolean = false
    var isDebug: Boolean = false
}
