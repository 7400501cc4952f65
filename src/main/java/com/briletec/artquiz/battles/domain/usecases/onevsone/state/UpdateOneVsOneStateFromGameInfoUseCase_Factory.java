/*
 * Creates UpdateOneVsOneStateFromGameInfoUseCase by combining three collaborators:
 * GetOneVsOneGameInfoUseCase from the parent onevsone package, plus the avatars updater and the
 * hint-icons updater. The sibling factories show that those two are constructed with
 * GetAvatarUseCase and GetImageUseCase. Each get() resolves all three providers and builds a new
 * instance.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.usecases.onevsone.GetOneVsOneGameInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOneVsOneStateFromGameInfoUseCase_Factory implements Factory<UpdateOneVsOneStateFromGameInfoUseCase> {
  private final Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider;

  /**
   * The avatar and hint-icon updaters are injected as separate use cases, so this updater reaches
   * avatar and image loading only through them.
   */
  private final Provider<UpdateOneVsOneStateAvatarsUseCase> updateOneVsOneStateAvatarsUseCaseProvider;

  private final Provider<UpdateOneVsOneStateHintIconsUseCase> updateOneVsOneStateHintIconsUseCaseProvider;

  public UpdateOneVsOneStateFromGameInfoUseCase_Factory(
      Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider,
      Provider<UpdateOneVsOneStateAvatarsUseCase> updateOneVsOneStateAvatarsUseCaseProvider,
      Provider<UpdateOneVsOneStateHintIconsUseCase> updateOneVsOneStateHintIconsUseCaseProvider) {
    this.getOneVsOneGameInfoUseCaseProvider = getOneVsOneGameInfoUseCaseProvider;
    this.updateOneVsOneStateAvatarsUseCaseProvider = updateOneVsOneStateAvatarsUseCaseProvider;
    this.updateOneVsOneStateHintIconsUseCaseProvider = updateOneVsOneStateHintIconsUseCaseProvider;
  }

  @Override
  public UpdateOneVsOneStateFromGameInfoUseCase get() {
    // Arguments go in the order game info, avatars, hint icons, which is the order the constructor
    // declares.
    return newInstance(getOneVsOneGameInfoUseCaseProvider.get(), updateOneVsOneStateAvatarsUseCaseProvider.get(), updateOneVsOneStateHintIconsUseCaseProvider.get());
  }

  public static UpdateOneVsOneStateFromGameInfoUseCase_Factory create(
      Provider<GetOneVsOneGameInfoUseCase> getOneVsOneGameInfoUseCaseProvider,
      Provider<UpdateOneVsOneStateAvatarsUseCase> updateOneVsOneStateAvatarsUseCaseProvider,
      Provider<UpdateOneVsOneStateHintIconsUseCase> updateOneVsOneStateHintIconsUseCaseProvider) {
    // Mirrors the constructor, so the same three providers must be supplied in the same order.
    return new UpdateOneVsOneStateFromGameInfoUseCase_Factory(getOneVsOneGameInfoUseCaseProvider, updateOneVsOneStateAvatarsUseCaseProvider, updateOneVsOneStateHintIconsUseCaseProvider);
  }

  public static UpdateOneVsOneStateFromGameInfoUseCase newInstance(
      GetOneVsOneGameInfoUseCase getOneVsOneGameInfoUseCase,
      UpdateOneVsOneStateAvatarsUseCase updateOneVsOneStateAvatarsUseCase,
      UpdateOneVsOneStateHintIconsUseCase updateOneVsOneStateHintIconsUseCase) {
    return new UpdateOneVsOneStateFromGameInfoUseCase(getOneVsOneGameInfoUseCase, updateOneVsOneStateAvatarsUseCase, updateOneVsOneStateHintIconsUseCase);
  }
}
