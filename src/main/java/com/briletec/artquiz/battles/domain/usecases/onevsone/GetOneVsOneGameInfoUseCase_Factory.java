/*
 * Dagger factory for GetOneVsOneGameInfoUseCase, which is built from a Settings object, the
 * general game info use case, and two hosted-content use cases for avatar models and image URLs.
 * The constructor or create() keeps a provider for each; get() resolves the four in declaration
 * order and passes them to newInstance(), the one place that invokes the
 * GetOneVsOneGameInfoUseCase constructor.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone;

import com.briletec.artquiz.battles.domain.usecases.GetGameInfoUseCase;
import com.briletec.artquiz.core.domain.usecases.hosted.GetHostedAvatarModelUseCase;
import com.briletec.artquiz.core.domain.usecases.hosted.GetImageUrlUseCase;
import com.briletec.artquiz.model.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOneVsOneGameInfoUseCase_Factory implements Factory<GetOneVsOneGameInfoUseCase> {
  /**
   * Settings arrives through a provider like the use cases, so get() uses whatever Settings
   * instance the binding supplies at that moment.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<GetGameInfoUseCase> getGameInfoUseCaseProvider;

  private final Provider<GetHostedAvatarModelUseCase> getHostedAvatarModelUseCaseProvider;

  private final Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider;

  public GetOneVsOneGameInfoUseCase_Factory(Provider<Settings> settingsProvider,
      Provider<GetGameInfoUseCase> getGameInfoUseCaseProvider,
      Provider<GetHostedAvatarModelUseCase> getHostedAvatarModelUseCaseProvider,
      Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider) {
    this.settingsProvider = settingsProvider;
    this.getGameInfoUseCaseProvider = getGameInfoUseCaseProvider;
    this.getHostedAvatarModelUseCaseProvider = getHostedAvatarModelUseCaseProvider;
    this.getImageUrlUseCaseProvider = getImageUrlUseCaseProvider;
  }

  @Override
  public GetOneVsOneGameInfoUseCase get() {
    // Each call resolves every provider anew and returns a new use case; an exception from any
    // provider stops construction.
    return newInstance(settingsProvider.get(), getGameInfoUseCaseProvider.get(), getHostedAvatarModelUseCaseProvider.get(), getImageUrlUseCaseProvider.get());
  }

  public static GetOneVsOneGameInfoUseCase_Factory create(
      Provider<Settings> settingsProvider,
      Provider<GetGameInfoUseCase> getGameInfoUseCaseProvider,
      Provider<GetHostedAvatarModelUseCase> getHostedAvatarModelUseCaseProvider,
      Provider<GetImageUrlUseCase> getImageUrlUseCaseProvider) {
    return new GetOneVsOneGameInfoUseCase_Factory(settingsProvider, getGameInfoUseCaseProvider, getHostedAvatarModelUseCaseProvider, getImageUrlUseCaseProvider);
  }

  /**
   * Lets callers with ready dependencies skip the providers; the argument order follows the
   * constructor.
   */
  public static GetOneVsOneGameInfoUseCase newInstance(Settings settings,
      GetGameInfoUseCase getGameInfoUseCase,
      GetHostedAvatarModelUseCase getHostedAvatarModelUseCase,
      GetImageUrlUseCase getImageUrlUseCase) {
    return new GetOneVsOneGameInfoUseCase(settings, getGameInfoUseCase, getHostedAvatarModelUseCase, getImageUrlUseCase);
  }
}
