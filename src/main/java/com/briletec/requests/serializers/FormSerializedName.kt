/*
 * Declares a property annotation whose value is used as the form field name in place of the
 * property name.
 */
package com.briletec.requests.serializers

@Target(AnnotationTarget.PROPERTY)
annotation class FormSerializedName(val value: String)
