/*
 * Marker for properties, kept only in source for symbol processors.
 */
package com.briletec.ksp.changeto

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class ChangeSkip
