// Stand-in for the Tinkoff acquiring SDK's terminal settings answer (not served here).
package ru.tinkoff.acquiring.sdk.responses

class TerminalInfo
