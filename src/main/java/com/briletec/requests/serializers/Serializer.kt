package com.briletec.requests.serializers

import com.briletec.utils.ReflectionUtils
import com.briletec.utils.writeSafe
import java.io.Reader
import java.io.Writer
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Writes objects to and reads them from text of its content types. The known serializers are
 * registered once and found by class or by content type.
 */
abstract class Serializer {

    companion object {
        private val serializers: List<Serializer> by lazy { listOf(JsonSerializer(), FormSerializer()) }

        @Suppress("UNCHECKED_CAST")
        operator fun <T : Serializer> get(cls: KClass<T>): T? = serializers.firstOrNull { cls.isInstance(it) } as T?

        inline fun <reified T : Serializer> get(): T? = get(T::class)

        /**
         * The serializer for a content type such as "application/json; charset=utf-8".
         */
        fun get(contentType: String?): Serializer? {
            val mime = contentType?.substringBefore(';')?.trim()?.lowercase() ?: return null
            return serializers.firstOrNull { it.getContentTypes().contains(mime) }
        }
    }

    abstract fun getContentTypes(): Array<String>

    abstract fun write(obj: Any, writer: Writer)

    abstract fun <T> read(reader: Reader, type: Type): T?

    inline fun <reified T> read(reader: Reader): T? =
        read(reader, object : ReflectionUtils.TypeReference<T>() {}.superType)

    protected fun writeSafe(writer: Writer, content: String): Boolean = writer.writeSafe(content)
}
