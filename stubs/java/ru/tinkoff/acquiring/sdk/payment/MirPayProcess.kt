// Stand-in for the Tinkoff acquiring SDK's Mir Pay payment process (not served here): there is no
// Mir Pay and no acquiring host here, so it holds nothing; its states always say unpaid.
package ru.tinkoff.acquiring.sdk.payment

class MirPayProcess
