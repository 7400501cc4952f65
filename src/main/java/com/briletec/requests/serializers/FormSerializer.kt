/*
 * Converts objects to and from application/x-www-form-urlencoded text using reflection. On write,
 * ReflectionUtils.buildMap turns the object into a name-to-value map, and each value is appended
 * as key=encoded value, joined by "&"; collections repeat under "key[]". On read, getFormMap
 * splits the form into a map of raw strings and string lists. That map then fills either a map
 * instance or a new object whose filtered properties are converted through readValue, readList and
 * readElement. Both directions classify classes with isElement and isCollection, and any other
 * kind of value is logged and skipped.
 */
package com.briletec.requests.serializers

import android.text.TextUtils
import android.util.Log
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.filterProperties
import com.briletec.utils.genericKClass
import com.briletec.utils.kClass
import com.briletec.utils.isCollection
import com.briletec.utils.isElement
import com.briletec.utils.isEnumClass
import com.briletec.utils.readTextOrNull
import com.briletec.utils.writeSafe
import java.io.Reader
import java.io.Writer
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.isSuperclassOf
import kotlin.reflect.full.safeCast

class FormSerializer: Serializer() {

    companion object {
        private val CONTENT_TYPES = arrayOf("application/x-www-form-urlencoded")
        /**
         * Separate strategy instances serve the write path (buildMap) and the read path
         * (filterProperties).
         */
        private val SERIALIZATION_FIELDS_STRATEGY = FormFieldsStrategy(true)
        private val DESERIALIZATION_FIELDS_STRATEGY = FormFieldsStrategy(false)

        private fun logTypeError(value: String?) {
            Log.w(FormSerializer::class.simpleName, "$value is unsupported type")
        }
    }

    override fun getContentTypes(): Array<String> {
        return CONTENT_TYPES
    }

    override fun write(obj: Any, writer: Writer) {
        // The whole form string is built first and then handed to writeSafe in one piece.
        writeSafe(writer, write(obj))
    }


    override fun <T> read(reader: Reader, type: Type): T? {
        // Only a plain Class yields a KClass here; a parameterized Type gives null, and the typed
        // read then returns null.
        return read(reader.readTextOrNull(), (type as? Class<*>)?.kotlin) as T?
    }

    fun write(obj: Any?): String {
        val objectMap: Map<String, Any?>? = ReflectionUtils.buildMap(obj, SERIALIZATION_FIELDS_STRATEGY)
        // A null map is treated as an unsupported type: it is logged and written as an empty
        // string.
        if (objectMap == null) {
            logTypeError(obj?.let { it::class.simpleName })
            return ""
        }
        if (objectMap.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        // Keys are written in the map's own order. For example, {name="a b", tags=["x","y"]} gives
        // "name=a+b&tags[]=x&tags[]=y"; keys are not encoded.
        objectMap.keys.forEach { key -> writeValue(sb, key, objectMap[key]) }
        return sb.toString()
    }

    private fun writeValue(sb: StringBuilder, key: String, value: Any?) {
        when {
            // A null value still writes its key, as "key=" with nothing after it.
            value == null || value::class.isElement() -> appendGetParam(sb, key, value)
            // The "[]" suffix is what getFormMap uses to gather the repeated values back into a
            // list.
            value::class.isCollection() -> writeList(sb, "$key[]", value)
            else -> logTypeError(value::class.simpleName)
        }
    }

    private fun writeList(sb: StringBuilder, key: String, value: Any?) {
        // A value that is neither a Collection nor an Array writes nothing.
        if (value is Collection<*>) {
            for (item in value) {
                appendGetParam(sb, key, item)
            }
        } else if (value is Array<*>) {
            for (item in value) {
                appendGetParam(sb, key, item)
            }
        }
    }

    private fun appendGetParam(sb: StringBuilder, param: String, value: Any?) {
        // A separator goes only between parameters, which relies on the builder starting empty.
        if (sb.isNotEmpty()) sb.append("&")
        sb.append(param).append("=")
        value?.let {
            // Enums are written by name, not by toString, so readElement can match them back.
            sb.append(encodeParam(if (it::class.isEnumClass()) (it as Enum<*>).name else it.toString()))
        }
    }

    private fun encodeParam(value: String?): String? {
        try {
            // If encoding throws, the unencoded text is used instead.
            return URLEncoder.encode(value, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    private fun decodeParam(value: String?): String? {
        try {
            return URLDecoder.decode(value, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Map classes are filled from the form map and element classes are read from a null value.
     * Other non-collection classes become new objects, and a top-level collection class gives
     * null. Any Throwable becomes null, and safeCast drops a result of the wrong type.
     */
    fun <T: Any> read(form: String?, valueClass: KClass<T>?): T? {
        valueClass?.let { cls ->
            try {
                return cls.safeCast(when {
                    Map::class.isSuperclassOf(cls) -> cls.readMap(getFormMap(form))
                    cls.isElement() -> cls.readValue(null, null)
                    !cls.isCollection() -> cls.readObject(getFormMap(form))
                    else -> null
                })
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return null
    }

    inline fun <reified T: Any>read(form: String?): T? {
        return read(form, T::class)
    }

    /**
     * Values stay as raw strings or lists when genericKClass(1) is Any; otherwise they are
     * converted by readValue. If the instance is not a MutableMap or that class is null, an empty
     * new instance is returned.
     */
    private fun KClass<*>.readMap(formMap: Map<String, Any>): Any? {
        (this.createInstance() as? MutableMap<String, Any?>)?.let { map ->
            this.genericKClass(1)?.let { conClass ->
                formMap.keys.forEach { key -> map.put(key, if (conClass == Any::class) formMap[key] else conClass.readValue(formMap[key], null)) }
                return map
            }
        }
        return this.createInstance()
    }

    private fun KClass<*>.readObject(formMap: Map<String, Any>): Any? {
        // The target needs a constructor that createInstance can call without arguments.
        val value = this.createInstance()
        val objectMap = this.filterProperties(DESERIALIZATION_FIELDS_STRATEGY) ?: return value
        objectMap.keys.forEach { key -> objectMap[key]?.let {
            // Collection properties pass their own first generic class as the element type,
            // because the property's KClass alone lacks it.
            val fieldValue = it.kClass.readValue(formMap[key], if (it.kClass.isCollection()) it.genericKClass(0) else null)
            // Missing or unparsable values leave the property at its constructed default.
            if (fieldValue != null) {
                ReflectionUtils.set(it, value, fieldValue)
            }
        } }
        return value
    }

    private fun KClass<*>.readValue(value: Any?, genericClass: KClass<*>?): Any? {
        return when {
            this.isCollection() -> value.readList(this, genericClass)
            this.isElement() -> value.readElement(this)
            else -> {
                logTypeError(this.simpleName)
                null
            }
        }
    }

    private fun Any?.readList(listClass: KClass<*>, genericClass: KClass<*>?): Any? {
        // A list here is the ArrayList that getFormMap builds for a bracketed key, and an empty
        // one reads as null.
        val list = this as ArrayList<String>? ?: return null
        if (list.isEmpty()) return null
        val conClass = genericClass ?: listClass.genericKClass(0)
        if (conClass == null || !conClass.isElement()) {
            logTypeError(listClass.simpleName)
            return null
        }
        // Collection classes are created and filled in place; other collection-like classes become
        // an Array with the same number of items.
        return if (Collection::class.isSuperclassOf(listClass)) {
            (listClass.createInstance() as MutableCollection<Any?>).apply {
                for (item in list) {
                    add(item.readElement(conClass))
                }
            }
        } else {
            Array(list.size) { list[it].readElement(conClass) }
        }
    }

    /**
     * The value is URL-decoded before parsing. For example, "%31%32" decodes to "12" and reads as
     * 12 for Int, while "1x" gives null.
     */
    private fun Any?.readElement(elementClass: KClass<*>): Any? {
        (decodeParam(this as String?))?.let { value ->
            if (TextUtils.isEmpty(value)) {
                // An empty value becomes false for Boolean, an empty string for String and a zero of
                // the matching type for other non-enum elements; for enums it becomes null.
                return if (elementClass.isElement() && !elementClass.isEnumClass()) when (elementClass) {
                    Boolean::class -> false
                    String::class -> value
                    Long::class -> 0L
                    Float::class -> 0f
                    Double::class -> 0.0
                    Short::class -> 0.toShort()
                    else -> 0
                } else null
            } else {
                return when {
                    elementClass == String::class -> value
                    // toBoolean gives true only for "true" in any letter case; every other text
                    // gives false.
                    elementClass == Boolean::class -> value.toBoolean()
                    elementClass == Int::class -> value.toIntOrNull()
                    elementClass == Long::class -> value.toLongOrNull()
                    elementClass == Float::class -> value.toFloatOrNull()
                    elementClass == Double::class -> value.toDoubleOrNull()
                    elementClass == Short::class -> value.toShortOrNull()
                    Enum::class.isSuperclassOf(elementClass) -> ReflectionUtils.findEnum(this, elementClass)
                    else -> null
                }
            }
        }
        return null
    }

    // Keys containing "[]" collect all their values into a list under the key without the brackets
    private fun getFormMap(form: String?): Map<String, Any> {
        // For example, "a=1&t[]=x&t[]=y" gives {a="1", t=["x","y"]}, and the values are left
        // encoded for readElement to decode.
        val result = HashMap<String, Any>()
        val list = TextUtils.split(form, "&")
        for (item in list) {
            // Encoded values carry "=" as %3D, so splitting on "=" separates the key from the
            // value.
            val pair = TextUtils.split(item, "=")
            if (!pair[0].contains("[]")) {
                // A repeated plain key keeps only its last value.
                result[pair[0]] = pair[1]
            } else {
                pair[0] = pair[0].replace("[]", "")
                val existList = result[pair[0]] as? ArrayList<Any> ?: ArrayList<Any>().also { 
                    result[pair[0]] = it
                }
                existList.add(pair[1])
            }
        }
        return result
    }
}
