/*
 * Reflection helpers built on Kotlin metadata. buildMap turns an object into a name-to-value map
 * through filterProperties and get, with FieldsStrategy choosing which properties to skip and how
 * to name the keys. get and set force accessibility for a single call. The top-level extensions
 * classify KClass values, pull out generic arguments, and look up, read or write properties by
 * name. setDataToSetter needs the property to have been made accessible first, for example by
 * getProperty.
 */
package com.briletec.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.isAccessible
import com.briletec.utils.ReflectionUtils.FieldsStrategy
import com.briletec.utils.ReflectionUtils.TypeReference
import kotlin.jvm.java
import kotlin.reflect.KProperty1
import kotlin.reflect.full.allSupertypes
import kotlin.reflect.full.isSuperclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.starProjectedType
import kotlin.reflect.jvm.javaField

object ReflectionUtils {
    fun buildMap(obj: Any?, strategy: FieldsStrategy?): Map<String, Any>? {
        return when {
            obj == null -> null
            // Maps are returned as they are, by an unchecked cast, with no copy.
            obj is Map<*, *> -> obj as Map<String, Any>
            // Scalars, enums, arrays and collections give null instead of a property map.
            obj::class.isElement() || obj::class.isCollection() -> null
            else -> {
                // The default strategy keeps every field-backed property under its declared name.
                val mapProperties = obj::class.filterProperties(strategy ?: FieldsStrategy())

                // A null property value becomes a new Any() placeholder, because the map's values
                // are non-null.
                mapProperties.keys.associateWithTo(HashMap<String, Any>()) { key ->
                    mapProperties[key]?.let { get(it, obj) } ?: Any()
                }
            }
        }
    }

    /**
     * Meant to be subclassed anonymously, as javaTypeOf does, so that T survives erasure in the
     * generic superclass. superType is read at construction.
     */
    abstract class TypeReference<T> {
        val superType : Type =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    /**
     * If an IllegalAccessException occurs, its stack trace is printed and null is returned.
     */
    fun get(property: KProperty<*>, obj: Any): Any? {
        return try {
            // Restore the previous accessibility after reading
            val accessible = property.isAccessible
            property.isAccessible = true
            val value = property.getter.call(obj)
            property.isAccessible = accessible
            value
        }catch (e:IllegalAccessException){
            e.printStackTrace()
            null
        }
    }

    /**
     * The safe cast quietly skips read-only properties, and access errors are printed, not thrown.
     */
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

    /**
     * Matches by exact constant name, so a null or unknown element gives null. cls must be an enum
     * class.
     */
    fun findEnum(element: String?, cls: KClass<*>): Enum<*>? {
        return (cls.java.enumConstants as Array<Enum<*>>).firstOrNull { it.name == element }
    }

    /**
     * Ignores nothing and keys each property by its name. Override either method to filter or
     * rename.
     */
    open class FieldsStrategy {
        open fun isIgnore(property: KProperty<*>): Boolean = false

        open fun getName(property: KProperty<*>): String = property.name
    }
}

/** Получить java [java.lang.reflect.Type] для [T] через [TypeReference.superType]
 */
inline fun <reified T> javaTypeOf(): java.lang.reflect.Type =
        object : TypeReference<T>() {}.superType

/** Является ли класс элементом
 */
fun KClass<*>.isElement() =
        this == Char::class
                || this == String::class
                || this == Boolean::class
                || Number::class.isSuperclassOf(this)
                || this.isEnumClass()

/** Является ли класс Коллекцией
 */
fun KClass<*>.isCollection() =
        this.java.isArray
                || Collection::class.isSuperclassOf(this)

/** Класс является перечислением
 */
fun KClass<*>.isEnumClass() =
        Enum::class.isSuperclassOf(this)

/** Получить дженерик класс KClass, по его индексу.
 *  Сначала ищется среди аргументов самого класса, иначе берётся из первого супертипа,
 *  у которого есть аргументы.
 */
fun KClass<*>.genericKClass(index: Int) =
        when {
            this.starProjectedType.arguments.size > index -> {
                val parameter = this.starProjectedType.arguments[index]
                parameter.type?.classifier as? KClass<*>
            }
            else -> this.allSupertypes.firstOrNull { it.arguments.isNotEmpty() }?.arguments?.get(index)?.type?.classifier as? KClass<*>
        }

/** Свойства класса, у которых есть java-поле и которые не игнорируются [FieldsStrategy],
 *  по имени, полученному из стратегии
 * */
fun KClass<*>.filterProperties(strategy: FieldsStrategy): Map<String, KProperty<*>> {
    val hashMap = hashMapOf<String, KProperty<*>>()
    memberProperties.forEach {
        // Properties with no Java field, such as computed getters, are left out.
        if (!strategy.isIgnore(it) && it.javaField != null)
            // If two properties map to the same strategy name, the later one overwrites the
            // earlier.
            hashMap[strategy.getName(it)] = it
    }
    return hashMap
}

/** Получить KClass из параметра [KProperty]
 */
val KProperty<*>.kClass
    get() = returnType.classifier as KClass<*>

/** Получить дженерик параметр из [KProperty.returnType.arguments]
 */
fun KProperty<*>.genericKClass(index: Int) = returnType.arguments[index].type?.classifier as? KClass<*>

/** Получить [KProperty1] по имени
 *  @param makeAccessible Сделать [KProperty] доступным
 */
@Suppress("UNCHECKED_CAST")
fun Any.getProperty(name: String, makeAccessible: Boolean = true): KProperty1<Any, *> {
    // Matches the declared name, not a strategy name. A missing name throws NoSuchFieldException.
    val property = this::class.memberProperties.firstOrNull { it.name == name } as? KProperty1<Any, *>
            ?: throw NoSuchFieldException("No property with name $name")
    // Accessibility is set to makeAccessible either way, so passing false can take it away.
    if (property.isAccessible != makeAccessible)
        property.isAccessible = makeAccessible
    return property
}

/** Записать данные через Сеттер
 */
fun KProperty1<Any, *>.setDataToSetter(obj: Any, data: Any) {
    // Both checks run before the setter call, so a failed check leaves obj unchanged.
    if (!isAccessible)
        throw IllegalArgumentException("Property is not accessible. Make property accessible. property.isAccessible = true")
    if (this !is KMutableProperty<*>)
        throw IllegalArgumentException("Property is not mutable")
    this.setter.call(obj, data)
}

/** Получить данные через Геттер
 */
fun <T> KProperty1<Any, *>.getDataFromGetter(obj: Any) = this.get(obj) as T
