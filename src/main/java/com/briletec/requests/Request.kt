package com.briletec.requests

import com.briletec.requests.cache.CacheSource
import com.briletec.requests.cache.FileCacheSource
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.requests.data.Cache
import com.briletec.utils.javaTypeOf
import com.briletec.utils.launchUI
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job

/**
 * Represents an abstract request that can be executed asynchronously using coroutines.
 * This class provides a foundational structure for making requests, with support for
 * caching, progress reporting, error handling, and result parsing.
 *
 * @param action The action or URL endpoint of the request.
 */
abstract class Request(open val action: String) {

    companion object {
        /**
         * Predefined cache period: 10 years converted to milliseconds.
         */
        const val CACHE_10_YEARS = 10L * 365 * 24 * 60 * 60 * 1000 // 10 лет в милисекундах просто для удобства

        // Mode constants
        // These modes define the interaction between the request and cache.
        @Deprecated("Use CachingMode enum instead", ReplaceWith("Cache.NONE", "com.briletec.requests.data.Cache"))
        const val CACHE_NONE = 0 // No caching
        @Deprecated("Use CachingMode enum instead", ReplaceWith("Cache.STATIC", "com.briletec.requests.data.Cache"))
        const val CACHE_STATIC = 1 // Static caching
        @Deprecated("Use CachingMode enum instead", ReplaceWith("Cache.OFFLINE", "com.briletec.requests.data.Cache"))
        const val CACHE_OFFLINE = 2 // Offline caching
        @Deprecated("Use CachingMode enum instead", ReplaceWith("Cache.REFRESH", "com.briletec.requests.data.Cache"))
        const val CACHE_REFRESH = 4 // Refresh caching

        // Progress constants
        const val PROGRESS_NONE = 0  // No progress reporting
        const val PROGRESS_UPLOAD = 1  // Reporting upload progress
        const val PROGRESS_DOWNLOAD = 2  // Reporting download progress
    }

    // Callback to handle asynchronous events
    var callback: RequestCallback? = null

    protected var dataType: Type? = null

    var params: Any? = null
        set(value) {
            field = value
            // Clearing the serialized form forces re-serialization on next read, which in turn
            // resets cacheKey.
            serializedParams = null
        }

    // Serialized parameters for the request
    var serializedParams: String? = null
        get() {
            // An empty result is treated like null and retried on each read, so a serializer
            // returning "" is called every time.
            if (field.isNullOrEmpty() && params != null)
                field = serializeParams(params)
            return field
        }
        private set(value) {
            field = value

            // Any change to the serialized params invalidates the derived cache key so it is
            // rebuilt lazily.
            cacheKey = ""
        }

    // Silent error reporting
    var silentError: Boolean = false

    // Data to be cached from the response
    private var toCacheData: Any? = null

    // Cache validity period
    var cachePeriod: Long = 0
    var tag: Any? = null

    // Reported progress mode (upload, download, both, or none)
    var progressMode: Int = PROGRESS_NONE

    var cacheKeyInterceptor: ((Request) -> String)? = null

    // Cache key for identifying the request in the cache
    open var cacheKey: String = ""
        get() {
            // The key is computed once and memoized; it is cleared only when serializedParams is
            // reassigned.
            if (field.isNotEmpty()) return field

            // Если задан интерсептор, ключ берем из него
            cacheKeyInterceptor?.let {
                field = it.invoke(this)
            }
                // Иначе — стандартная логика
                ?: run {
                    val serialized = serializedParams
                    // Example: action "news" with params serialized to "p=1" gives "c" plus the
                    // hashCode of "news;p=1"; distinct params can collide.
                    field = "c${
                        (if (serialized.isNullOrEmpty()) action else "$action;$serialized").hashCode()
                    }"
                }

            return field
        }
        protected set

    val cacheSources: MutableList<CacheSource> = mutableListOf(
        FileCacheSource() // Defaulting to FileCacheSource
    )

    // Caching mode of the request
    var cachingMode: Cache = Cache.NONE
        set(value) {
            field = value
            // Enabling caching with no period set defaults it to ten years, because isCacheEnabled
            // requires a positive period.
            if (value != Cache.NONE && cachePeriod == 0L) {
                cachePeriod = CACHE_10_YEARS // Установка по умолчанию 10 лет
            }
        }

    @Deprecated("Use cachingMode enum instead", ReplaceWith("cachingMode", "com.briletec.requests.data.Cache"))
    var cacheMode: Int
        get() = cachingMode.mode
        set(value) {
            cachingMode = Cache.getByMode(value)
        }

    /**
     * Вспомогательный метод. Возвращает режим кэширования.
     * Если кэш отключен — возвращает NONE.
     */
    private val actualCachingMode: Cache
        get() = if (isCacheEnabled) cachingMode else Cache.NONE

    // Определяет, включен ли кэш у запроса
    val isCacheEnabled: Boolean
        get() = cachingMode != Cache.NONE && cachePeriod > 0 && cacheKey.isNotEmpty() && cacheSources.isNotEmpty()

    // Индекс последнего источника, в котором есть кэш, или -1
    val targetCacheSourceIndex: Int
        get() = cacheSources.indexOfLast { it.hasCache(cacheKey) }

    val targetCacheSource: CacheSource?
        get() = cacheSources.getOrNull(targetCacheSourceIndex)

    val hasCache: Boolean
        get() = targetCacheSource != null

    val canSynchronous: Boolean
        get() {
            // Only modes that answer purely from cache can run synchronously, and only if the
            // source holding the data allows it.
            if (!isCacheEnabled || !arrayOf(Cache.STATIC, Cache.CACHE_ONLY).contains(cachingMode))
                return false

            return targetCacheSource?.canSynchronous ?: false
        }

    val targetCacheLastModify: Long
        get() {
            return targetCacheSource?.lastModified(cacheKey) ?: 0L
        }

    /**
     * Copies configuration but not callback, silentError, dataType or a memoized cacheKey; the
     * cache source objects are shared, not duplicated.
     */
    constructor(request: Request) : this(request.action) {
        cachingMode = request.cachingMode
        cachePeriod = request.cachePeriod
        params = request.params
        tag = request.tag
        progressMode = request.progressMode
        cacheKeyInterceptor = request.cacheKeyInterceptor
        cacheSources.clear()
        cacheSources.addAll(request.cacheSources)
    }

    // Проверяет, установлен ли указанный режим репортинга прогресса
    fun hasProgressMode(progressMode: Int): Boolean = (progressMode and this.progressMode) > 0

    // Сериализация объекта в строку, может быть переопределена при необходимости
    protected open fun serializeParams(params: Any?): String? = null

    // Execution of the request with the actual response parsing and optional caching.
    private suspend fun <T> callWithCache(): ResponseInfo<T> {
        // Используем try-finally, чтобы гарантированно сбросить toCacheData, даже если будет return или исключение
        try {
            // 1. Check existing cache if caching mode is STATIC or cache only
            if (cachingMode == Cache.CACHE_ONLY) {
                // CACHE_ONLY never reaches the network: a cache miss or a parse failure both yield
                // code -1.
                return fromCache<T>() ?: ResponseInfo(Response.NO_CACHE_AVAILABLE)
            }
            // STATIC returns a cached result without calling beforeExecute or execute; on a miss
            // or a parse failure it falls through to a normal request.
            if (actualCachingMode == Cache.STATIC) {
                fromCache<T>()?.let {
                    return it
                }
            }

            // Before execution callback. If denied, return an error response.
            val response: ResponseInfo<T> = if (!beforeExecute())
                ResponseInfo<T>(Response.ERROR)
            else // 2. Perform the request and handle possible errors
                safeExecute() ?: ResponseInfo(Response.CONNECTION_ERROR)

            // 3. Cache the response if caching is enabled and the response is successful
            if (isCacheEnabled && response.isSuccess)
                // Writes only what processResponse stored in toCacheData during this execution, so
                // a subclass that never calls processResponse caches nothing.
                toCache(response.contentType)

            // 4. Если запрос не удался и мы НЕ отменены, пробуем вернуть кэш
            if (!response.isSuccess && response.code != Response.CANCEL_ERROR && !silentError) {
                // Если режим Offline, пытаемся вернуть кэш
                if (actualCachingMode == Cache.OFFLINE) {
                    // Если кэш успешно получен, возвращаем его, иначе возвращаем ошибку запроса
                    val cr = fromCache<T>()
                    // The offline fallback is skipped for cancellation (101) and when silentError
                    // is set, so smartCopy's REFRESH original reports its own failure instead of
                    // re-delivering cache.
                    if (cr != null) return cr
                }
            }

            return response
        } catch (e: Throwable) {
            // В случае ошибки возвращаем общую ошибку
            e.printStackTrace()
            return ResponseInfo(Response.ERROR)
        }
        finally { // 5. Сброс toCacheData
            // Runs on every exit path so data captured by one execution cannot be written to the
            // cache by a later call.
            toCacheData = null
        }
    }

    // Executes the request safely, returning null on errors and a cancel response on interruption.
    private suspend fun <T> safeExecute(): ResponseInfo<T>? {
        return try {
            execute()
        } catch (e: InterruptedException) {
            // 101 marks cancellation; call() relies on it to skip the offline cache fallback.
            ResponseInfo<T>(Response.CANCEL_ERROR)
        } catch (e: CancellationException) {
            ResponseInfo<T>(Response.CANCEL_ERROR)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Null here becomes code 100 in call(); other failures thrown from call() itself
            // become code 1.
            null
        }
    }

    /**
     * Определение, как запрос читает данные из кэша.
     * Переопределяется для смены хранилища.
     */
    protected open suspend fun readCacheData(): Any? {
        // Находим источник, в котором есть кэш
        val sourceIndex = targetCacheSourceIndex

        // Callers reach this only after hasCache, so the index is not -1; a direct call with no
        // cache would throw IndexOutOfBounds.
        val cacheData = cacheSources[sourceIndex].fromCache(cacheKey)

        if (cacheData == null) {
            return null
        }

        val lastIndex = cacheSources.size
        // Копируем данные во все источники после найденного
        for (i in (sourceIndex + 1) until lastIndex) {
            // Later sources are refilled from the last source that holds the key, so the list
            // order decides which copy wins, and a later source's own copy for that key is
            // overwritten.
            cacheSources[i].toCache(
                cacheData, cacheKey, cacheSources[sourceIndex].contentTypeOf(cacheKey), cachePeriod
            )
        }

        return cacheData
    }

    /**
     * Определение, как запрос записывает данные в кэш.
     * Переопределяется для смены хранилища.
     */
    protected open suspend fun writeCacheData(
        obj: Any, cacheKey: String, contentType: String?
    ) {
        cacheSources.forEach { source ->
            source.toCache(obj, cacheKey, contentType, cachePeriod)
        }
    }

    // Retrieves data from the cache if available.
    private suspend fun <T> fromCache(): ResponseInfo<T>? {
        if (!hasCache) return null

        val cached: Any? = readCacheData()

        val ct = targetCacheSource?.contentTypeOf(cacheKey)

        // The code passed to parseResponse marks a cache read as opposed to a live response.
        return parseResponse<T>(Response.CODE_CACHE, cached, ct)
    }

    // Cache the processed response, if caching is enabled
    internal suspend fun toCache(contentType: String?) {
        toCacheData?.let {
            writeCacheData(it, cacheKey, contentType)
        }
    }

    /**
     * Основной публичный метод для выполнения запроса.
     * Использует `inline` и `reified` для безопасного получения информации о типе.
     */
    suspend inline fun <reified T> call(callback: RequestCallback? = null): ResponseInfo<T> {
        // The anonymous subclass captures T's full generic type, such as List<Foo>, which a plain
        // T::class would erase.
        return call(callback, javaTypeOf<T>())
    }

    suspend fun <T> call(callback: RequestCallback?, dataType: Type?): ResponseInfo<T> {
        // Сохраняем тип перед выполнением.
        this.dataType = dataType

        if (callback == null)
            // Without a callback nothing is posted to the UI thread and the previous callback is
            // left in place.
            return callWithCache()

        this.callback = callback

        // Отправляем события на UI-поток.
        launchUI(GlobalScope) { this@Request.callback?.onStart(this@Request) }

        // Выполняем основную логику
        val response: ResponseInfo<T> = callWithCache()


        if (response.isSuccess)
            // onPrepare runs on the calling coroutine rather than the UI thread, so heavy
            // post-processing can happen there before delivery.
            this.callback?.onPrepare(this, response)

        launchUI(GlobalScope, RequestCallClosure6(this, response))

        return response
    }

    /**
     * Удаляет кэш для этого запроса.
     */
    fun removeCache() {
        cacheSources.forEach { modifier ->
            modifier.removeCache(cacheKey)
        }
    }

    /**
     * @return `false` если запрос не может быть выполнен по какой-то в лоигке программы.
     * Запрос после этого попадет в оффлайн, если не разрешить воспользоваться кэшем
     */
    protected open fun beforeExecute() = true

    /**
     * @return null если не удалось десериализовать или проверить данные
     */
    protected open fun <T> parseResponse(
        code: Int,
        obj: Any?,
        contentType: String?
    ): ResponseInfo<T>? = null

    @Throws(IOException::class)
    protected abstract suspend fun <T> execute(): ResponseInfo<T>?

    open fun cancel() {}

    /**
     * Вызывает переданный callback с расчетом прогресса.
     */
    fun reportProgress(mode: Int, progress: Float): Job = launchUI(GlobalScope) {
        callback?.onProgress(this@Request, when {
            // With both modes on, upload fills 0 to 0.5 and download 0.5 to 1; for example,
            // download at 0.4 reports 0.7.
            mode == PROGRESS_UPLOAD && hasProgressMode(PROGRESS_DOWNLOAD) -> progress / 2f
            mode == PROGRESS_DOWNLOAD && hasProgressMode(PROGRESS_UPLOAD) -> 0.5f + progress / 2f
            else -> progress
        })
    }

    /**
     * Сохраняет данные для кэша и разбирает ответ.
     */
    protected fun <T> processResponse(code: Int, obj: Any?, contentType: String?): ResponseInfo<T>? {
        // Сохраняем данные, чтобы `toCache` мог их забрать, если нужно.
        toCacheData = obj

        return parseResponse(code, obj, contentType)
    }

    /**
     * Создает копию запроса, гарантируя, что она будет использовать кэш.
     * Удобно для сценариев, когда нужно показать кэш, а затем обновить данные.
     */
    fun smartCopy(): Request? {
        var copy: Request? = null
        // hasCache is checked before the mode changes below, while the cache key is still this
        // request's own.
        if (hasCache) {
            // Создаем копию и заставляем ее брать данные из кэша.
            copy = copy().apply { cachingMode = Cache.STATIC }
        }
        // The original always becomes REFRESH; its errors are silenced only when the copy can show
        // cached data.
        cachingMode = Cache.REFRESH
        silentError = copy != null

        return copy
    }

    abstract fun copy(): Request
}
