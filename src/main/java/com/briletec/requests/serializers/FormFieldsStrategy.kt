/*
 * Gives reflection-based form serialization its field names and skip rules, taken from property
 * annotations and chosen by direction.
 */
package com.briletec.requests.serializers

import com.briletec.utils.ReflectionUtils

import kotlin.reflect.KProperty

class FormFieldsStrategy(private val serialization: Boolean) : ReflectionUtils.FieldsStrategy() {
    override fun getName(property: KProperty<*>) =
        (property.annotations.firstOrNull { it is FormSerializedName } as? FormSerializedName)?.value
            ?: property.name

    override fun isIgnore(property: KProperty<*>): Boolean {
        val ignore = property.annotations.firstOrNull { it is Ignore } as? Ignore
        val isTransient = property.annotations.any { it is kotlin.jvm.Transient }
        // A Transient property is always skipped; otherwise Ignore's flag for the current
        // direction decides, and no Ignore means the property is kept.
        return isTransient || ignore?.let { if (serialization) it.serialize else it.deserialize } ?: false
    }
}
