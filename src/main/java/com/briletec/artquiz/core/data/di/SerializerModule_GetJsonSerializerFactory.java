/*
 * Exposes the JsonSerializer built by SerializerModule.getJsonSerializer() to Dagger. get()
 * delegates to the static getJsonSerializer(), so each request runs the module method again rather
 * than reusing an earlier result.
 */
package com.briletec.artquiz.core.data.di;

import com.briletec.requests.serializers.JsonSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SerializerModule_GetJsonSerializerFactory implements Factory<JsonSerializer> {
  private final SerializerModule module;

  public SerializerModule_GetJsonSerializerFactory(SerializerModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer get() {
    return getJsonSerializer(module);
  }

  public static SerializerModule_GetJsonSerializerFactory create(SerializerModule module) {
    return new SerializerModule_GetJsonSerializerFactory(module);
  }

  public static JsonSerializer getJsonSerializer(SerializerModule instance) {
    // A null result from the module method makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getJsonSerializer());
  }
}
