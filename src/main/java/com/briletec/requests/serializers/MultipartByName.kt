/*
 * Parameterless marker for classes, kept at runtime so reflection can find it.
 */
package com.briletec.requests.serializers

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MultipartByName
