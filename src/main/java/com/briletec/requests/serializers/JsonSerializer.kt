/*
 * Reads and writes application/json through one shared Gson instance. That instance honours Ignore
 * in each direction and resolves wildcard types through their upper bound. The Reader and Writer
 * methods catch every failure, print it, and close the stream; the reads then return null. Reified
 * overloads build the full generic Type from an anonymous TypeReference subclass, so arguments
 * such as List<User> are kept.
 */
package com.briletec.requests.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.closeSafe
import java.io.Reader
import java.io.StringReader
import java.io.Writer
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class JsonSerializer(): Serializer() {

    companion object {
        private val CONTENT_TYPES = arrayOf("application/json")
    }

    /**
     * The field is mutable, and every method reads it at call time, so replacing it changes all
     * later reads and writes.
     */
    var gson = GsonBuilder()
            // Kotlin writes ApiResult<Array<X>> (declared `out T`) as ApiResult<? extends X[]>;
            // Gson reads such a wildcard through its upper bound, else arrays fail to parse.
            .registerTypeAdapterFactory(object : TypeAdapterFactory {
                @Suppress("UNCHECKED_CAST")
                override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
                    (type.type as? WildcardType)?.let { gson.getAdapter(TypeToken.get(it.upperBounds[0])) as TypeAdapter<T> }
            })
            .addSerializationExclusionStrategy(GsonExclusionStrategy(true))
            .addDeserializationExclusionStrategy(GsonExclusionStrategy(false)).create()

    override fun getContentTypes(): Array<String> {
        return CONTENT_TYPES
    }

    override fun write(obj: Any, writer: Writer) {
        try {
            // Failures are printed, not thrown, and the writer is closed in every case.
            gson.toJson(obj, writer)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            writer.closeSafe()
        }
    }

    fun write(obj: Any): String {
        // Unlike the Writer version, this one lets Gson exceptions reach the caller.
        return gson.toJson(obj)
    }

    override fun <T> read(reader: Reader, type: Type): T? = try {
        gson.fromJson<T>(reader, type)
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    } finally {
        reader.closeSafe()
    }

    fun <T> read(json: JsonElement, type: Type): T? {
        try {
            return gson.fromJson(json, type)
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    inline fun <reified T> read(json: JsonElement): T? {
        // The anonymous subclass keeps T's type arguments, which T::class would erase.
        return read(json, object : ReflectionUtils.TypeReference<T>() {}.superType)
    }

    fun <T> read(json: String, type: Type): T? {
        // Delegating to the Reader version means parse errors become null here too.
        return read(StringReader(json), type)
    }

    inline fun <reified T> read(json: String): T? {
        return read(StringReader(json), object : ReflectionUtils.TypeReference<T>() {}.superType)
    }

}
