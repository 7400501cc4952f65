// Stand-in for the Tinkoff acquiring SDK's customer options (not served here): plain values.
package ru.tinkoff.acquiring.sdk.models.options

class CustomerOptions {
    var checkType: String? = null
    var customerKey: String? = null
    var email: String? = null
}
