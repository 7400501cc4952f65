package com.briletec.requests

interface Response {

    /**
     * Returns true for a success; false otherwise.
     */
    val isSuccess: Boolean

    /** Returns error string if any. */
    val errorString: String?

    companion object {

        // ERROR and SUCCESS are small codes; CONNECTION_ERROR and CANCEL_ERROR sit at 100 and up,
        // outside the 200-299 success range.
        const val ERROR = 1
        const val SUCCESS = 0
        /**
         * An unspecified connection error occurred.
         */
        const val CONNECTION_ERROR = 100
        /**
         * A cancel error occurred.
         */
        const val CANCEL_ERROR = 101
        /**
         * Indicates that the response contains the object loaded from the cache.
         */
        const val CODE_CACHE = 87435
        /**
         * No cached data is available.
         */
        const val NO_CACHE_AVAILABLE = -1
    }
}
