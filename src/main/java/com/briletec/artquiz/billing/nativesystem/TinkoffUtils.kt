package com.briletec.artquiz.billing.nativesystem

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import ru.tinkoff.acquiring.sdk.responses.TerminalInfo

// Resumes with null when the terminal info request fails.
suspend fun TinkoffAcquiring.awaitCheckTerminalInfo(): TerminalInfo? =
    suspendCancellableCoroutine { cont ->
        checkTerminalInfo(
            { cont.resume(it) },
            { it.printStackTrace(); cont.resume(null) }
        )
    }
