/*
 * Builds SearchRivalPresenter objects for Dagger from nine providers: the screen arguments
 * (SearchRivalIn), plus use cases for the local game user, avatars and their placeholders, finding
 * a rival, stopping a battle, waiting out the rival search time, invite URLs and the remote
 * training level. The constructor or create() only stores the providers. get() pulls one value
 * from each provider and passes them to newInstance(), which calls the presenter constructor.
 * newInstance() can also be called directly with ready values, bypassing the providers.
 */
package com.briletec.artquiz.battles.presentation.presenters;

import com.briletec.artquiz.battles.domain.usecases.AwaitRivalSearchingTimeOutUseCase;
import com.briletec.artquiz.battles.domain.usecases.GetLocalGameUserUseCase;
import com.briletec.artquiz.battles.domain.usecases.StopBattleUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.invite.GetInviteUrlUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.FindRivalUseCase;
import com.briletec.artquiz.battles.presentation.activities.SearchRivalIn;
import com.briletec.artquiz.core.domain.usecases.GetAvatarPlaceHolderUseCase;
import com.briletec.artquiz.core.domain.usecases.GetAvatarUseCase;
import com.briletec.artquiz.profile.domain.usecases.GetRemoteTrainingLevelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRivalPresenter_Factory implements Factory<SearchRivalPresenter> {
  /**
   * Supplies the SearchRivalIn arguments, passed to the presenter as its first constructor
   * parameter.
   */
  private final Provider<SearchRivalIn> argsProvider;

  /**
   * Supplies the GetLocalGameUserUseCase, passed second to the presenter.
   */
  private final Provider<GetLocalGameUserUseCase> getLocalPlayerUseCaseProvider;

  private final Provider<GetAvatarUseCase> getAvatarUseCaseProvider;

  private final Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider;

  private final Provider<FindRivalUseCase> findRivalUseCaseProvider;

  private final Provider<StopBattleUseCase> stopBattleUseCaseProvider;

  private final Provider<AwaitRivalSearchingTimeOutUseCase> awaitRivalSearchingTimeOutUseCaseProvider;

  private final Provider<GetInviteUrlUseCase> getInviteUrlUseCaseProvider;

  private final Provider<GetRemoteTrainingLevelUseCase> getRemoteTrainingLevelUseCaseProvider;

  /**
   * Parameters are in the same order as in create() and newInstance(). They are stored without
   * null checks, so a null provider only fails once get() calls it.
   */
  public SearchRivalPresenter_Factory(Provider<SearchRivalIn> argsProvider,
      Provider<GetLocalGameUserUseCase> getLocalPlayerUseCaseProvider,
      Provider<GetAvatarUseCase> getAvatarUseCaseProvider,
      Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider,
      Provider<FindRivalUseCase> findRivalUseCaseProvider,
      Provider<StopBattleUseCase> stopBattleUseCaseProvider,
      Provider<AwaitRivalSearchingTimeOutUseCase> awaitRivalSearchingTimeOutUseCaseProvider,
      Provider<GetInviteUrlUseCase> getInviteUrlUseCaseProvider,
      Provider<GetRemoteTrainingLevelUseCase> getRemoteTrainingLevelUseCaseProvider) {
    this.argsProvider = argsProvider;
    this.getLocalPlayerUseCaseProvider = getLocalPlayerUseCaseProvider;
    this.getAvatarUseCaseProvider = getAvatarUseCaseProvider;
    this.getAvatarPlaceHolderUseCaseProvider = getAvatarPlaceHolderUseCaseProvider;
    this.findRivalUseCaseProvider = findRivalUseCaseProvider;
    this.stopBattleUseCaseProvider = stopBattleUseCaseProvider;
    this.awaitRivalSearchingTimeOutUseCaseProvider = awaitRivalSearchingTimeOutUseCaseProvider;
    this.getInviteUrlUseCaseProvider = getInviteUrlUseCaseProvider;
    this.getRemoteTrainingLevelUseCaseProvider = getRemoteTrainingLevelUseCaseProvider;
  }

  @Override
  public SearchRivalPresenter get() {
    // Each call constructs a new presenter. The providers are queried left to right in argument
    // order. Whether the presenters share the same use case instances depends on each provider's
    // own scoping, not on this factory.
    return newInstance(argsProvider.get(), getLocalPlayerUseCaseProvider.get(), getAvatarUseCaseProvider.get(), getAvatarPlaceHolderUseCaseProvider.get(), findRivalUseCaseProvider.get(), stopBattleUseCaseProvider.get(), awaitRivalSearchingTimeOutUseCaseProvider.get(), getInviteUrlUseCaseProvider.get(), getRemoteTrainingLevelUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes providers rather than values, so no dependency
   * is resolved until get() runs.
   */
  public static SearchRivalPresenter_Factory create(Provider<SearchRivalIn> argsProvider,
      Provider<GetLocalGameUserUseCase> getLocalPlayerUseCaseProvider,
      Provider<GetAvatarUseCase> getAvatarUseCaseProvider,
      Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider,
      Provider<FindRivalUseCase> findRivalUseCaseProvider,
      Provider<StopBattleUseCase> stopBattleUseCaseProvider,
      Provider<AwaitRivalSearchingTimeOutUseCase> awaitRivalSearchingTimeOutUseCaseProvider,
      Provider<GetInviteUrlUseCase> getInviteUrlUseCaseProvider,
      Provider<GetRemoteTrainingLevelUseCase> getRemoteTrainingLevelUseCaseProvider) {
    return new SearchRivalPresenter_Factory(argsProvider, getLocalPlayerUseCaseProvider, getAvatarUseCaseProvider, getAvatarPlaceHolderUseCaseProvider, findRivalUseCaseProvider, stopBattleUseCaseProvider, awaitRivalSearchingTimeOutUseCaseProvider, getInviteUrlUseCaseProvider, getRemoteTrainingLevelUseCaseProvider);
  }

  /**
   * Builds the presenter from already resolved dependencies, in the same order as the
   * SearchRivalPresenter constructor. Adding or reordering a constructor parameter therefore means
   * changing this signature, get(), create() and the constructor together.
   */
  public static SearchRivalPresenter newInstance(SearchRivalIn args,
      GetLocalGameUserUseCase getLocalPlayerUseCase, GetAvatarUseCase getAvatarUseCase,
      GetAvatarPlaceHolderUseCase getAvatarPlaceHolderUseCase,
      FindRivalUseCase findRivalUseCase, StopBattleUseCase stopBattleUseCase,
      AwaitRivalSearchingTimeOutUseCase awaitRivalSearchingTimeOutUseCase,
      GetInviteUrlUseCase getInviteUrlUseCase,
      GetRemoteTrainingLevelUseCase getRemoteTrainingLevelUseCase) {
    return new SearchRivalPresenter(args, getLocalPlayerUseCase, getAvatarUseCase, getAvatarPlaceHolderUseCase, findRivalUseCase, stopBattleUseCase, awaitRivalSearchingTimeOutUseCase, getInviteUrlUseCase, getRemoteTrainingLevelUseCase);
  }
}
