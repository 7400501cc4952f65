/*
 * Contract for objects that are freed by an explicit, non-suspending release call.
 */
package com.briletec.artquiz.billing

interface Releasable {
    fun release()
}
