/*
 * Provides the JsonSerializer registered with Serializer, looked up by class; if none is
 * registered, the !! throws NullPointerException.
 */
package com.briletec.artquiz.core.data.di

import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import dagger.Module
import dagger.Provides

@Module
class SerializerModule {
    @Provides
    fun getJsonSerializer(): JsonSerializer = Serializer.get(JsonSerializer::class)!! as JsonSerializer
}
