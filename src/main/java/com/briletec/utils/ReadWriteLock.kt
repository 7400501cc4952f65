/*
 * Declares suspending read and write calls that each run a block under a lock.
 */
package com.briletec.utils

interface ReadWriteLock {
    suspend fun <T : Any> readWithLock(block: suspend () -> T): T
    suspend fun writeWithLock(block: suspend () -> Boolean): Boolean
}
