/*
 * Pairs an optional cache lookup with the network request; awaitCache returns null when there is
 * no cache lookup.
 */
package com.briletec.requests

import kotlinx.coroutines.Deferred

class SmartPair<T> (val cached: Deferred<ResponseInfo<T>?>?, val requested: Deferred<ResponseInfo<T>>) {

    suspend fun awaitCache(): T? = cached?.await()?.data

    suspend fun awaitRequest(): T? = requested.await().data

}
