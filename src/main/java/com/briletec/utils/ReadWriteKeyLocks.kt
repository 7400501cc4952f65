/*
 * Keeps one reader-writer lock per string key, and drops it once no caller holds or waits on it.
 * Each call goes through withLock: acquire finds or creates the key's entry and raises its counter
 * under a one-permit semaphore. The block then runs on that entry's lock, and release lowers the
 * counter and removes the entry when it reaches zero.
 */
package com.briletec.utils

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ReadWriteKeyLocks {
    @PublishedApi
    internal val readWriteLocks = mutableMapOf<String, ReadWriteLockCounter>()
    private val mutex = Semaphore(1)

    suspend fun <T : Any> readWithLock(key: String, block: suspend () -> T): T? {
        return withLock(key, null) { lock -> lock.readWithLock(block) }
    }

    suspend fun writeWithLock(key: String, block: suspend () -> Boolean): Boolean {
        return withLock(key, false) { lock -> lock.writeWithLock(block) }
    }

    private suspend fun acquire(key: String): ReadWriteLockCounter {
        mutex.withPermit {
            // For example, with two callers on one key, the first creates the entry with counter 1
            // and the second raises it to 2.
            return readWriteLocks[key]?.apply { this.counter++ }
                ?: ReadWriteLockCounter().also { readWriteLocks[key] = it }
        }
    }

    private suspend fun release(readWriteLockCounter: ReadWriteLockCounter, key: String) {
        mutex.withPermit {
            readWriteLockCounter.apply { counter-- }
            if (readWriteLockCounter.counter == 0) readWriteLocks.remove(key)
        }
    }

    // Errors from the block are logged and turned into the default value; the key's lock is always released.
    private suspend fun <T : Any?> withLock(
        key: String,
        defaultValue: T,
        block: suspend (ReadWriteLock) -> T
    ): T {
        // This is called before the try so that release runs only after the counter was actually
        // raised.
        val readWriteLockCounter = acquire(key)
        return try {
            block(readWriteLockCounter.readWriteLock)
        } catch (e: Throwable) {
            e.printStackTrace()
            defaultValue
        } finally {
            release(readWriteLockCounter, key)
        }
    }
}
