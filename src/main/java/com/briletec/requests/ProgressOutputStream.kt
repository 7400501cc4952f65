/*
 * Counts bytes written to a wrapped OutputStream and reports upload progress to the request, at
 * most once per one percent step. The factory returns the raw stream when the total is unknown
 * (-1) or progress is not wanted.
 */
package com.briletec.requests

import java.io.IOException
import java.io.OutputStream

class ProgressOutputStream private constructor(private val os: OutputStream, private val total: Long, private val request: Request) : OutputStream() {
    private var current: Long = 0
    private var lastProgress = -1f

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        os.write(oneByte)
        addBytes(1)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        os.write(b)
        addBytes(b.size)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        os.write(b, off, len)
        // Counts len, not the array size, so only the written slice adds to progress.
        addBytes(len)
    }

    private fun addBytes(bytesCount: Int) {
        this.current += bytesCount.toLong()
        val progress = this.current.toFloat() / total
        // lastProgress starts at -1, so the first write reports; min clamps to 1 if more than
        // total is written.
        if (progress - lastProgress >= 0.01f) {
            lastProgress = progress
            // 1 marks upload progress
            request.reportProgress(1, Math.min(progress, 1f))
        }
    }

    @Throws(IOException::class)
    override fun close() {
        os.close()
    }

    @Throws(IOException::class)
    override fun flush() {
        os.flush()
    }

    companion object {
        fun create(os: OutputStream, total: Long, publishProgress: Boolean, request: Request): OutputStream {
            return if (total != -1L && publishProgress) ProgressOutputStream(os, total, request) else os
        }
    }
}
