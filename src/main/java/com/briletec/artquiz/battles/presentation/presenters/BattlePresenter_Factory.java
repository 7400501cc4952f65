/*
 * Builds BattlePresenter objects for injection from twelve providers. These are the BattleIn
 * arguments plus use cases for game state, storing answers, hints, accumulating and reading
 * accumulated answers, sound state, four answer-formatting steps and step formatting. get() takes
 * one value from every provider in parameter order and hands them to newInstance, which calls the
 * BattlePresenter constructor, so each get() returns a new presenter. Being a Provider of
 * BattlePresenter, the factory fits the provider that BattleActivity_MembersInjector stores in the
 * activity.
 */
package com.briletec.artquiz.battles.presentation.presenters;

import com.briletec.artquiz.battles.domain.usecases.GetBattleSoundStateUseCase;
import com.briletec.artquiz.battles.domain.usecases.GetFormattedStepUseCase;
import com.briletec.artquiz.battles.domain.usecases.PutUserAnswerUseCase;
import com.briletec.artquiz.battles.domain.usecases.UseHintUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerAvatarUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerEnabledUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerStateUseCase;
import com.briletec.artquiz.battles.domain.usecases.format.answer.GetAnswerTextColorUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.AccumulateAnswersUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetAccumulatedAnswersUseCase;
import com.briletec.artquiz.battles.domain.usecases.onevsone.state.GetOneVsOneGameStateUseCase;
import com.briletec.artquiz.battles.presentation.activities.BattleIn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BattlePresenter_Factory implements Factory<BattlePresenter> {
  /**
   * Read first in get(). If ArgumentsModule_GetBattleArgsFactory backs this provider and its
   * module returns null, the exception is thrown before any use case provider is queried.
   */
  private final Provider<BattleIn> argsProvider;

  /**
   * Supplies the same use case type that EndGamePresenter_Factory uses, so both presenters read
   * game state through one kind of object, but each factory holds its own provider.
   */
  private final Provider<GetOneVsOneGameStateUseCase> getOneVsOneGameStateUseCaseProvider;

  private final Provider<PutUserAnswerUseCase> putUserAnswerUseCaseProvider;

  private final Provider<UseHintUseCase> useHintUseCaseProvider;

  private final Provider<AccumulateAnswersUseCase> accumulateAnswersUseCaseProvider;

  private final Provider<GetAccumulatedAnswersUseCase> getAccumulatedAnswersUseCaseProvider;

  private final Provider<GetBattleSoundStateUseCase> getBattleSoundsStateUseCaseProvider;

  /**
   * The four answer-formatting providers keep the order state, text color, avatar, enabled in the
   * constructor, create, get() and newInstance; BattlePresenter receives them by position.
   */
  private final Provider<GetAnswerStateUseCase> getAnswerStateUseCaseProvider;

  private final Provider<GetAnswerTextColorUseCase> getAnswerTextColorUseCaseProvider;

  private final Provider<GetAnswerAvatarUseCase> getAnswerAvatarUseCaseProvider;

  private final Provider<GetAnswerEnabledUseCase> getAnswerEnabledUseCaseProvider;

  private final Provider<GetFormattedStepUseCase> getFormattedStepUseCaseProvider;

  /**
   * Only stores the providers and calls none of them. A null provider therefore goes unnoticed
   * until get() calls it, where it throws a NullPointerException.
   */
  public BattlePresenter_Factory(Provider<BattleIn> argsProvider,
      Provider<GetOneVsOneGameStateUseCase> getOneVsOneGameStateUseCaseProvider,
      Provider<PutUserAnswerUseCase> putUserAnswerUseCaseProvider,
      Provider<UseHintUseCase> useHintUseCaseProvider,
      Provider<AccumulateAnswersUseCase> accumulateAnswersUseCaseProvider,
      Provider<GetAccumulatedAnswersUseCase> getAccumulatedAnswersUseCaseProvider,
      Provider<GetBattleSoundStateUseCase> getBattleSoundsStateUseCaseProvider,
      Provider<GetAnswerStateUseCase> getAnswerStateUseCaseProvider,
      Provider<GetAnswerTextColorUseCase> getAnswerTextColorUseCaseProvider,
      Provider<GetAnswerAvatarUseCase> getAnswerAvatarUseCaseProvider,
      Provider<GetAnswerEnabledUseCase> getAnswerEnabledUseCaseProvider,
      Provider<GetFormattedStepUseCase> getFormattedStepUseCaseProvider) {
    this.argsProvider = argsProvider;
    this.getOneVsOneGameStateUseCaseProvider = getOneVsOneGameStateUseCaseProvider;
    this.putUserAnswerUseCaseProvider = putUserAnswerUseCaseProvider;
    this.useHintUseCaseProvider = useHintUseCaseProvider;
    this.accumulateAnswersUseCaseProvider = accumulateAnswersUseCaseProvider;
    this.getAccumulatedAnswersUseCaseProvider = getAccumulatedAnswersUseCaseProvider;
    this.getBattleSoundsStateUseCaseProvider = getBattleSoundsStateUseCaseProvider;
    this.getAnswerStateUseCaseProvider = getAnswerStateUseCaseProvider;
    this.getAnswerTextColorUseCaseProvider = getAnswerTextColorUseCaseProvider;
    this.getAnswerAvatarUseCaseProvider = getAnswerAvatarUseCaseProvider;
    this.getAnswerEnabledUseCaseProvider = getAnswerEnabledUseCaseProvider;
    this.getFormattedStepUseCaseProvider = getFormattedStepUseCaseProvider;
  }

  @Override
  public BattlePresenter get() {
    // Each provider is queried exactly once per call, left to right. If a provider throws, the
    // later ones are not called and no presenter is built. Whether repeated calls share use case
    // instances depends on how each provider is bound, but the presenter itself is new every time.
    return newInstance(argsProvider.get(), getOneVsOneGameStateUseCaseProvider.get(), putUserAnswerUseCaseProvider.get(), useHintUseCaseProvider.get(), accumulateAnswersUseCaseProvider.get(), getAccumulatedAnswersUseCaseProvider.get(), getBattleSoundsStateUseCaseProvider.get(), getAnswerStateUseCaseProvider.get(), getAnswerTextColorUseCaseProvider.get(), getAnswerAvatarUseCaseProvider.get(), getAnswerEnabledUseCaseProvider.get(), getFormattedStepUseCaseProvider.get());
  }

  public static BattlePresenter_Factory create(Provider<BattleIn> argsProvider,
      Provider<GetOneVsOneGameStateUseCase> getOneVsOneGameStateUseCaseProvider,
      Provider<PutUserAnswerUseCase> putUserAnswerUseCaseProvider,
      Provider<UseHintUseCase> useHintUseCaseProvider,
      Provider<AccumulateAnswersUseCase> accumulateAnswersUseCaseProvider,
      Provider<GetAccumulatedAnswersUseCase> getAccumulatedAnswersUseCaseProvider,
      Provider<GetBattleSoundStateUseCase> getBattleSoundsStateUseCaseProvider,
      Provider<GetAnswerStateUseCase> getAnswerStateUseCaseProvider,
      Provider<GetAnswerTextColorUseCase> getAnswerTextColorUseCaseProvider,
      Provider<GetAnswerAvatarUseCase> getAnswerAvatarUseCaseProvider,
      Provider<GetAnswerEnabledUseCase> getAnswerEnabledUseCaseProvider,
      Provider<GetFormattedStepUseCase> getFormattedStepUseCaseProvider) {
    // Returns a new factory with the same providers; no provider is queried at this point.
    return new BattlePresenter_Factory(argsProvider, getOneVsOneGameStateUseCaseProvider, putUserAnswerUseCaseProvider, useHintUseCaseProvider, accumulateAnswersUseCaseProvider, getAccumulatedAnswersUseCaseProvider, getBattleSoundsStateUseCaseProvider, getAnswerStateUseCaseProvider, getAnswerTextColorUseCaseProvider, getAnswerAvatarUseCaseProvider, getAnswerEnabledUseCaseProvider, getFormattedStepUseCaseProvider);
  }

  public static BattlePresenter newInstance(BattleIn args,
      GetOneVsOneGameStateUseCase getOneVsOneGameStateUseCase,
      PutUserAnswerUseCase putUserAnswerUseCase, UseHintUseCase useHintUseCase,
      AccumulateAnswersUseCase accumulateAnswersUseCase,
      GetAccumulatedAnswersUseCase getAccumulatedAnswersUseCase,
      GetBattleSoundStateUseCase getBattleSoundsStateUseCase,
      GetAnswerStateUseCase getAnswerStateUseCase,
      GetAnswerTextColorUseCase getAnswerTextColorUseCase,
      GetAnswerAvatarUseCase getAnswerAvatarUseCase,
      GetAnswerEnabledUseCase getAnswerEnabledUseCase,
      GetFormattedStepUseCase getFormattedStepUseCase) {
    // Order must match the BattlePresenter constructor exactly. All twelve parameter types here
    // are distinct, so each value has only one slot it fits.
    return new BattlePresenter(args, getOneVsOneGameStateUseCase, putUserAnswerUseCase, useHintUseCase, accumulateAnswersUseCase, getAccumulatedAnswersUseCase, getBattleSoundsStateUseCase, getAnswerStateUseCase, getAnswerTextColorUseCase, getAnswerAvatarUseCase, getAnswerEnabledUseCase, getFormattedStepUseCase);
  }
}
