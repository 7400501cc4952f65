// Stand-in for the Tinkoff acquiring SDK's card check type (not served here).
package ru.tinkoff.acquiring.sdk.models.enums

enum class CheckType {
    NO
}
