/*
 * Adds download progress reporting to CancelableInputStream by counting bytes that pass through
 * its reads. Each count is compared against the expected total, and the request is notified when
 * progress has advanced by at least one percent. The factory builds this wrapper only when the
 * total length is known and progress is wanted.
 */
package com.briletec.requests

import java.io.IOException
import java.io.InputStream

class ProgressInputStream private constructor(
        ins: InputStream,
        private val total: Long,
        private val request: Request,
        onError: ((throwable: Throwable) -> Unit)? = null)
    : CancelableInputStream(ins, onError) {

    private var current: Long = 0
    /**
     * Starting at -1 makes the very first counted read pass the 1% threshold and report.
     */
    private var lastProgress = -1f

    @Throws(IOException::class)
    override fun read(): Int {
        val byte = super.read()
        addBytes(1)
        return byte
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray): Int {
        val count = super.read(b)
        addBytes(count)
        return count
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val count = super.read(b, off, len)
        addBytes(count)
        return count
    }

    private fun addBytes(bytesCount: Int) {
        // A read returning -1 (end of stream) or 0 must not change the count.
        if (bytesCount <= 0) return
        current += bytesCount.toLong()
        val progress = current.toFloat() / total
        // Throttles reports: with total 1000, 10 bytes give 0.01 and report; the next report waits
        // until 20 bytes (0.02).
        if (progress - lastProgress >= 0.01f) {
            lastProgress = progress
            // 2 marks download progress
            request.reportProgress(2, Math.min(progress, 1f))
        }
    }

    companion object {
        fun create(ins: InputStream, total: Long, publishProgress: Boolean, request: Request, onError: ((throwable: Throwable) -> Unit)? = null): CancelableInputStream {
            // A total of -1 means the length is unknown, so no ratio can be computed.
            return if (total != -1L && publishProgress)
                ProgressInputStream(ins, total, request, onError) else CancelableInputStream(ins, onError)
        }
    }
}
