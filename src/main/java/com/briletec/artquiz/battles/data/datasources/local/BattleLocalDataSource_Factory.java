/*
 * Builds BattleLocalDataSource objects for Dagger's object graph from two providers, one for the
 * Android Context and one for the JsonSerializer. create only stores the providers. get resolves
 * both and passes them to newInstance, which callers can also use directly when they already hold
 * a Context and a serializer.
 */
package com.briletec.artquiz.battles.data.datasources.local;

import android.content.Context;

import com.briletec.requests.serializers.JsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattleLocalDataSource_Factory implements Factory<BattleLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<JsonSerializer> jsonProvider;

  public BattleLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<JsonSerializer> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BattleLocalDataSource get() {
    // The Context provider is resolved before the serializer, matching the constructor's parameter
    // order. Each call repeats both lookups, so the factory caches nothing.
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static BattleLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<JsonSerializer> jsonProvider) {
    return new BattleLocalDataSource_Factory(contextProvider, jsonProvider);
  }

  public static BattleLocalDataSource newInstance(Context context, JsonSerializer json) {
    return new BattleLocalDataSource(context, json);
  }
}
