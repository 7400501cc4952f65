/*
 * Marker for classes, kept only in source for symbol processors.
 */
package com.briletec.ksp.changeto

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ChangeTo
