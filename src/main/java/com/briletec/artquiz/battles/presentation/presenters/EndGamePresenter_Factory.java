/*
 * Builds EndGamePresenter objects for injection from ten providers. These are the EndGameIn
 * arguments, the one-vs-one game state, accumulated answer ids, the points-bonus event, the remote
 * training level, the end-screen header, title, subtitle and point colors, and the rival avatar
 * URL. get() asks each provider for one value in parameter order, then newInstance calls the
 * EndGamePresenter constructor, so each get() returns a new presenter. As a Provider of
 * EndGamePresenter, the factory fits the provider that EndGameActivity_MembersInjector writes into
 * the activity.
 */
package com.briletec.artquiz.battles.presentation.presenters;

import com.briletec.artquiz.battles.domain.usecases.AddPointsBonusesEventUseCase;
import com.briletec.artquiz.battles.domain.usecases.GetBattleRivalAvatarUrlUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameHeaderUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameSubtitleUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameTitleUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.endgame.GetEndGameUserPointsColorsUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetAccumulatedAnswersIdsUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetOneVsOneGameStateUseCase;
import com.briletec.artquiz.battles.presentation.activities.EndGameIn;
import com.briletec.artquiz.profile.domain.usecases.GetRemoteTrainingLevelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndGamePresenter_Factory implements Factory<EndGamePresenter> {
  /**
   * Read first in get(). If ArgumentsModule_GetEndGameArgsFactory backs this provider, a null from
   * the module throws there before any use case provider is queried.
   */
  private final Provider<EndGameIn> argsProvider;

  /**
   * Uses the same use case type as BattlePresenter_Factory, so the end screen reads game state
   * through the same kind of object that the battle screen uses.
   */
  private final Provider<GetOneVsOneGameStateUseCase> getOneVsOneGameStateUseCaseProvider;

  private final Provider<GetAccumulatedAnswersIdsUseCase> getAccumulatedAnswersIdsUseCaseProvider;

  private final Provider<AddPointsBonusesEventUseCase> addPointsBonusesEventUseCaseProvider;

  private final Provider<GetRemoteTrainingLevelUseCase> getRemoteTrainingLevelUseCaseProvider;

  /**
   * The header, title, subtitle and point-color providers keep this order in the constructor,
   * create, get() and newInstance, because EndGamePresenter takes them by position.
   */
  private final Provider<GetEndGameHeaderUseCase> getEndGameHeaderUseCaseProvider;

  private final Provider<GetEndGameTitleUseCase> getEndGameTitleUseCaseProvider;

  private final Provider<GetEndGameSubtitleUseCase> getEndGameSubtitleUseCaseProvider;

  private final Provider<GetEndGameUserPointsColorsUseCase> getEndGameUserPointsColorsProvider;

  private final Provider<GetBattleRivalAvatarUrlUseCase> getBattleRivalAvatarUrlUseCaseProvider;

  /**
   * Only stores the providers and calls none of them. A null provider fails only when get() calls
   * it.
   */
  public EndGamePresenter_Factory(Provider<EndGameIn> argsProvider,
      Provider<GetOneVsOneGameStateUseCase> getOneVsOneGameStateUseCaseProvider,
      Provider<GetAccumulatedAnswersIdsUseCase> getAccumulatedAnswersIdsUseCaseProvider,
      Provider<AddPointsBonusesEventUseCase> addPointsBonusesEventUseCaseProvider,
      Provider<GetRemoteTrainingLevelUseCase> getRemoteTrainingLevelUseCaseProvider,
      Provider<GetEndGameHeaderUseCase> getEndGameHeaderUseCaseProvider,
      Provider<GetEndGameTitleUseCase> getEndGameTitleUseCaseProvider,
      Provider<GetEndGameSubtitleUseCase> getEndGameSubtitleUseCaseProvider,
      Provider<GetEndGameUserPointsColorsUseCase> getEndGameUserPointsColorsProvider,
      Provider<GetBattleRivalAvatarUrlUseCase> getBattleRivalAvatarUrlUseCaseProvider) {
    this.argsProvider = argsProvider;
    this.getOneVsOneGameStateUseCaseProvider = getOneVsOneGameStateUseCaseProvider;
    this.getAccumulatedAnswersIdsUseCaseProvider = getAccumulatedAnswersIdsUseCaseProvider;
    this.addPointsBonusesEventUseCaseProvider = addPointsBonusesEventUseCaseProvider;
    this.getRemoteTrainingLevelUseCaseProvider = getRemoteTrainingLevelUseCaseProvider;
    this.getEndGameHeaderUseCaseProvider = getEndGameHeaderUseCaseProvider;
    this.getEndGameTitleUseCaseProvider = getEndGameTitleUseCaseProvider;
    this.getEndGameSubtitleUseCaseProvider = getEndGameSubtitleUseCaseProvider;
    this.getEndGameUserPointsColorsProvider = getEndGameUserPointsColorsProvider;
    this.getBattleRivalAvatarUrlUseCaseProvider = getBattleRivalAvatarUrlUseCaseProvider;
  }

  @Override
  public EndGamePresenter get() {
    // Each provider is queried exactly once per call, left to right. An exception from one stops
    // the rest and no presenter is created. The presenter is always new, while the use case
    // instances it receives depend on each provider's binding.
    return newInstance(argsProvider.get(), getOneVsOneGameStateUseCaseProvider.get(), getAccumulatedAnswersIdsUseCaseProvider.get(), addPointsBonusesEventUseCaseProvider.get(), getRemoteTrainingLevelUseCaseProvider.get(), getEndGameHeaderUseCaseProvider.get(), getEndGameTitleUseCaseProvider.get(), getEndGameSubtitleUseCaseProvider.get(), getEndGameUserPointsColorsProvider.get(), getBattleRivalAvatarUrlUseCaseProvider.get());
  }

  public static EndGamePresenter_Factory create(Provider<EndGameIn> argsProvider,
      Provider<GetOneVsOneGameStateUseCase> getOneVsOneGameStateUseCaseProvider,
      Provider<GetAccumulatedAnswersIdsUseCase> getAccumulatedAnswersIdsUseCaseProvider,
      Provider<AddPointsBonusesEventUseCase> addPointsBonusesEventUseCaseProvider,
      Provider<GetRemoteTrainingLevelUseCase> getRemoteTrainingLevelUseCaseProvider,
      Provider<GetEndGameHeaderUseCase> getEndGameHeaderUseCaseProvider,
      Provider<GetEndGameTitleUseCase> getEndGameTitleUseCaseProvider,
      Provider<GetEndGameSubtitleUseCase> getEndGameSubtitleUseCaseProvider,
      Provider<GetEndGameUserPointsColorsUseCase> getEndGameUserPointsColorsProvider,
      Provider<GetBattleRivalAvatarUrlUseCase> getBattleRivalAvatarUrlUseCaseProvider) {
    // Returns a new factory; no provider is queried here.
    return new EndGamePresenter_Factory(argsProvider, getOneVsOneGameStateUseCaseProvider, getAccumulatedAnswersIdsUseCaseProvider, addPointsBonusesEventUseCaseProvider, getRemoteTrainingLevelUseCaseProvider, getEndGameHeaderUseCaseProvider, getEndGameTitleUseCaseProvider, getEndGameSubtitleUseCaseProvider, getEndGameUserPointsColorsProvider, getBattleRivalAvatarUrlUseCaseProvider);
  }

  public static EndGamePresenter newInstance(EndGameIn args,
      GetOneVsOneGameStateUseCase getOneVsOneGameStateUseCase,
      GetAccumulatedAnswersIdsUseCase getAccumulatedAnswersIdsUseCase,
      AddPointsBonusesEventUseCase addPointsBonusesEventUseCase,
      GetRemoteTrainingLevelUseCase getRemoteTrainingLevelUseCase,
      GetEndGameHeaderUseCase getEndGameHeaderUseCase,
      GetEndGameTitleUseCase getEndGameTitleUseCase,
      GetEndGameSubtitleUseCase getEndGameSubtitleUseCase,
      GetEndGameUserPointsColorsUseCase getEndGameUserPointsColorsUseCase,
      GetBattleRivalAvatarUrlUseCase getBattleRivalAvatarUrlUseCase) {
    // Order must match the EndGamePresenter constructor. The ten parameter types here are
    // distinct, so each value has only one slot it fits.
    return new EndGamePresenter(args, getOneVsOneGameStateUseCase, getAccumulatedAnswersIdsUseCase, addPointsBonusesEventUseCase, getRemoteTrainingLevelUseCase, getEndGameHeaderUseCase, getEndGameTitleUseCase, getEndGameSubtitleUseCase, getEndGameUserPointsColorsUseCase, getBattleRivalAvatarUrlUseCase);
  }
}
