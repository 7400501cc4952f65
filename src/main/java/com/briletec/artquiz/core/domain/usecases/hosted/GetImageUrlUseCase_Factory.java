/*
 * Supplies GetImageUrlUseCase objects, which take no dependencies; each get builds a new use case,
 * while create always hands back one shared factory.
 */
package com.briletec.artquiz.core.domain.usecases.hosted;

import dagger.internal.Factory;

public final class GetImageUrlUseCase_Factory implements Factory<GetImageUrlUseCase> {
  @Override
  public GetImageUrlUseCase get() {
    return newInstance();
  }

  public static GetImageUrlUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetImageUrlUseCase newInstance() {
    return new GetImageUrlUseCase();
  }

  /**
   * The JVM initializes this holder class on first access from create, so the shared factory is
   * built lazily and exactly once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final GetImageUrlUseCase_Factory INSTANCE = new GetImageUrlUseCase_Factory();
  }
}
