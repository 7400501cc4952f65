/*
 * Pairs a lock with the number of callers using it, starting at one.
 */
package com.briletec.utils

data class ReadWriteLockCounter(
    val readWriteLock: ReadWriteLock = ReadWriteLockImpl(),
    @Volatile var counter: Int = 1
)
