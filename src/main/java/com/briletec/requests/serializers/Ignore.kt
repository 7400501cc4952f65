/*
 * Runtime annotation that excludes a field, property, class or file, with one flag for each
 * direction; both default to true.
 */
package com.briletec.requests.serializers

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.CLASS, AnnotationTarget.FILE)
annotation class Ignore(val deserialize: Boolean = true, val serialize: Boolean = true)
