/*
 * Marker for functions, kept only in source for symbol processors.
 */
package com.briletec.ksp.changeto

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ChangeFun
