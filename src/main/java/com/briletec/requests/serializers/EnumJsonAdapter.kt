package com.briletec.requests.serializers

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

/**
 * Enums as numbers: the property marked EnumValue or named `value` where the enum has one, else the
 * ordinal. Reading also takes a constant's name.
 */
class EnumJsonAdapter : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var cls: Class<*> = type.rawType
        if (!Enum::class.java.isAssignableFrom(cls) || cls == Enum::class.java) return null
        // Constants with bodies are subclasses of the enum
        if (!cls.isEnum) cls = cls.superclass
        return Adapter(cls as Class<out Enum<*>>) as TypeAdapter<T>
    }

    private class Adapter(cls: Class<out Enum<*>>) : TypeAdapter<Enum<*>>() {
        private val constants: Array<out Enum<*>> = cls.enumConstants ?: emptyArray()
        private val valueField: Field? = valueField(cls)

        private fun valueField(cls: Class<*>): Field? {
            val fields = cls.declaredFields.filter { !it.isEnumConstant && !it.isSynthetic && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            val marked = fields.firstOrNull { field ->
                runCatching { cls.kotlin.members.any { it.name == field.name && it.annotations.any { a -> a is EnumValue } } }.getOrDefault(false)
            }
            return (marked ?: fields.firstOrNull { it.name == "value" })?.apply { isAccessible = true }
        }

        private fun valueOf(constant: Enum<*>): Any = valueField?.get(constant) ?: constant.ordinal

        override fun write(out: JsonWriter, value: Enum<*>?) {
            if (value == null) {
                out.nullValue()
                return
            }
            when (val v = valueOf(value)) {
                is Number -> out.value(v)
                is Boolean -> out.value(v)
                else -> out.value(v.toString())
            }
        }

        override fun read(reader: JsonReader): Enum<*>? {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    null
                }
                JsonToken.NUMBER -> byNumber(reader.nextString())
                JsonToken.STRING -> {
                    val text = reader.nextString()
                    constants.firstOrNull { it.name == text } ?: byNumber(text)
                        ?: constants.firstOrNull { valueOf(it).toString() == text }
                }
                else -> {
                    reader.skipValue()
                    null
                }
            }
        }

        private fun byNumber(text: String): Enum<*>? {
            val number = text.toDoubleOrNull() ?: return null
            return if (valueField != null)
                constants.firstOrNull { (valueOf(it) as? Number)?.toDouble() == number }
            else
                constants.getOrNull(number.toInt())
        }
    }
}
