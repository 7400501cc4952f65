/*
 * A coroutine readers-writer lock built from three binary semaphores. A writer holds readerBarrier
 * and roomEmptyMutex. A reader only passes through readerBarrier, so a waiting writer stops new
 * readers from entering. The first reader takes roomEmptyMutex for the whole group and the last
 * reader frees it, while mutexReaders guards the counter. Exceptions thrown by a block are
 * printed, not rethrown.
 */
package com.briletec.utils

import kotlinx.coroutines.sync.Semaphore

class ReadWriteLockImpl : ReadWriteLock {
    private val mutexReaders = Semaphore(1)
    private val roomEmptyMutex = Semaphore(1)
    private val readerBarrier = Semaphore(1)
    @Volatile
    private var readers = 0

    override suspend fun writeWithLock(block: suspend () -> Boolean): Boolean {
        // Holding the barrier while waiting for the room lets current readers finish but admits no
        // new ones.
        readerBarrier.acquire()
        roomEmptyMutex.acquire()
        var result = false
        try {
            result = block()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Ошибку не кидаем наверх, просто логируем
        } finally {
            readerBarrier.release()
            roomEmptyMutex.release()
        }

        return result
    }

    override suspend fun <T : Any> readWithLock(
        block: suspend () -> T
    ): T {
        // Acquire then release only waits while a writer holds the barrier.
        readerBarrier.acquire()
        readerBarrier.release()
        mutexReaders.acquire()
        try {
            // Only the first reader locks the room, so later readers just count.
            readers++
            if (readers == 1) roomEmptyMutex.acquire()
        } finally {
            mutexReaders.release()
        }

        var result: Any? = null
        try {
            result = block()
        }catch (e:Throwable){
            e.printStackTrace()
        }

        mutexReaders.acquire()
        try {
            readers--
            if (readers == 0) roomEmptyMutex.release()
        } finally {
            mutexReaders.release()
        }
        return result as T
    }
}
