/*
 * Gson exclusion strategy that skips fields and classes carrying Ignore. The constructor flag
 * picks whether the annotation's serialize or deserialize flag decides the skip.
 */
package com.briletec.requests.serializers

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class GsonExclusionStrategy(private val serialization: Boolean) : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes) = shouldSkip(f.getAnnotation(Ignore::class.java))

    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return shouldSkip(clazz.getAnnotation(Ignore::class.java))
    }

    private fun shouldSkip(ignore: Ignore?): Boolean {
        return ignore != null && if (serialization) ignore.serialize else ignore.deserialize
    }

}
