/*
 * Wraps another InputStream and forwards every call to it; when any of the three read methods
 * throws, the optional onError callback sees the throwable first and the same throwable is then
 * rethrown. The other methods only delegate and never call onError.
 */
package com.briletec.requests

import java.io.IOException
import java.io.InputStream

open class CancelableInputStream(
        private val ins: InputStream,
        private val onError: ((throwable: Throwable) -> Unit)?) : InputStream() {

    @Throws(IOException::class)
    override fun read(): Int {
        try {
            return ins.read()
        } catch (t: Throwable) {
            // The callback runs before the rethrow, so a caller can react (for example mark a
            // request as failed) while the caller of read still gets the original exception.
            onError?.invoke(t)
            throw t
        }
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray): Int {
        try {
            return ins.read(b)
        } catch (t: Throwable) {
            onError?.invoke(t)
            throw t
        }
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        try {
            return ins.read(b, off, len)
        } catch (t: Throwable) {
            onError?.invoke(t)
            throw t
        }
    }

    /**
     * Failures from here down reach the caller without onError being called.
     */
    @Throws(IOException::class)
    override fun available(): Int {
        return ins.available()
    }

    @Throws(IOException::class)
    override fun close() {
        ins.close()
    }

    override fun mark(readlimit: Int) {
        ins.mark(readlimit)
    }

    override fun markSupported(): Boolean {
        return ins.markSupported();
    }

    @Synchronized
    @Throws(IOException::class)
    override fun reset() {
        ins.reset()
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        return ins.skip(byteCount)
    }
}
