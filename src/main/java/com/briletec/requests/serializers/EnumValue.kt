/*
 * Declares a marker annotation that can be placed only on properties.
 */
package com.briletec.requests.serializers

@Target(AnnotationTarget.PROPERTY)
annotation class EnumValue
