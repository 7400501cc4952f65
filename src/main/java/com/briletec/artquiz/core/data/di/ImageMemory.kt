/*
 * Qualifier that separates the in-memory image CacheSource binding from the unqualified
 * file-backed one.
 */
package com.briletec.artquiz.core.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ImageMemory
