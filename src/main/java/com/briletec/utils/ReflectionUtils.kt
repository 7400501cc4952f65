package com.briletec.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.isAccessible

object ReflectionUtils {
    fun buildMap(obj: Any?, strategy: FieldsStrategy?): Map<String, Any>? {
        return when {
            obj == null -> null
            obj is Map<*, *> -> obj as Map<String, Any>
            // Elements and collections have no property map, so they give null.
            obj::class.isElement || obj::class.isCollection -> null
            else -> {
                val mapProperties = obj::class.filterProperties(strategy ?: FieldsStrategy())

                mapProperties.keys.associateWithTo(HashMap<String, Any>()) { key ->
                    mapProperties[key]?.let { get(it, obj) } ?: Any()
                }
            }
        }
    }

    abstract class TypeReference<T> {
        /**
         * Only works on an anonymous subclass such as object : TypeReference<List<String>>() {},
         * which yields List<String>; a raw subclass fails the cast.
         */
        val superType : Type =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    fun get(property: KProperty<*>, obj: Any): Any? {
        return try {
            // Restore the previous accessibility after reading
            val accessible = property.isAccessible
            property.isAccessible = true
            val value = property.getter.call(obj)
            // Accessibility is not restored if the getter throws.
            property.isAccessible = accessible
            value
        }catch (e:IllegalAccessException){
            e.printStackTrace()
            null
        }
    }

    fun set(property: KProperty<*>, obj: Any, value: Any?) {
        try {
            val accessible = property.isAccessible
            property.isAccessible = true
            (property as? KMutableProperty<*>)?.setter?.call(obj,value)
            property.isAccessible = accessible
        }catch (e:IllegalAccessException){
            e.printStackTrace()
        }
    }

    fun findEnum(element: String?, cls: KClass<*>): Enum<*>? {
        // Only for enum classes; a null or unknown name gives null.
        return (cls.java.enumConstants as Array<Enum<*>>).firstOrNull { it.name == element }
    }

    open class FieldsStrategy {
        open fun isIgnore(property: KProperty<*>): Boolean = false

        open fun getName(property: KProperty<*>): String = property.name
    }
}
