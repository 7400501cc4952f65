/*
 * Assembles GetOneVsOneGameStateUseCase, the use case with the most collaborators in this package:
 * an avatar placeholder use case, six UpdateOneVsOneStateFrom… use cases (game info, question,
 * game result, hint result, end game, pause or resume) and an auto-reconnect use case. The factory
 * stores one provider per collaborator, and get() resolves all eight and passes them by position
 * to the constructor. The other factories in this package build the six updater types, so when
 * they back these providers, one get() here also constructs their dependencies in turn.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone.state;

import com.briletec.artquiz.battles.domain.usecases.AutoReconnectUseCase;
import com.briletec.artquiz.core.domain.usecases.GetAvatarPlaceHolderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOneVsOneGameStateUseCase_Factory implements Factory<GetOneVsOneGameStateUseCase> {
  /**
   * This is the only dependency here that comes from the core domain package rather than the
   * battles package.
   */
  private final Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider;

  /**
   * Each updater has its own provider field because each has a distinct type and a distinct
   * constructor slot.
   */
  private final Provider<UpdateOneVsOneStateFromGameInfoUseCase> updateOneVsOneStateFromGameInfoUseCaseProvider;

  private final Provider<UpdateOneVsOneStateFromQuestionUseCase> updateOneVsOneStateFromQuestionUseCaseProvider;

  private final Provider<UpdateOneVsOneStateFromGameResultUseCase> updateOneVsOneStateFromGameResultUseCaseProvider;

  private final Provider<UpdateOneVsOneStateFromHintResultUseCase> updateOneVsOneStateFromHintResultUseCaseProvider;

  private final Provider<UpdateOneVsOneStateFromEndGameUseCase> updateOneVsOneStateFromEndGameUseCaseProvider;

  private final Provider<UpdateOneVsOneStateFromPauseOrResumeUseCase> updateOneVsOneStateFromPauseOrResumeUseCaseProvider;

  /**
   * The reconnect use case comes from the battles domain package above onevsone, not from this
   * state package.
   */
  private final Provider<AutoReconnectUseCase> autoReconnectUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so creating the factory
   * never constructs any collaborator.
   */
  public GetOneVsOneGameStateUseCase_Factory(
      Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider,
      Provider<UpdateOneVsOneStateFromGameInfoUseCase> updateOneVsOneStateFromGameInfoUseCaseProvider,
      Provider<UpdateOneVsOneStateFromQuestionUseCase> updateOneVsOneStateFromQuestionUseCaseProvider,
      Provider<UpdateOneVsOneStateFromGameResultUseCase> updateOneVsOneStateFromGameResultUseCaseProvider,
      Provider<UpdateOneVsOneStateFromHintResultUseCase> updateOneVsOneStateFromHintResultUseCaseProvider,
      Provider<UpdateOneVsOneStateFromEndGameUseCase> updateOneVsOneStateFromEndGameUseCaseProvider,
      Provider<UpdateOneVsOneStateFromPauseOrResumeUseCase> updateOneVsOneStateFromPauseOrResumeUseCaseProvider,
      Provider<AutoReconnectUseCase> autoReconnectUseCaseProvider) {
    this.getAvatarPlaceHolderUseCaseProvider = getAvatarPlaceHolderUseCaseProvider;
    this.updateOneVsOneStateFromGameInfoUseCaseProvider = updateOneVsOneStateFromGameInfoUseCaseProvider;
    this.updateOneVsOneStateFromQuestionUseCaseProvider = updateOneVsOneStateFromQuestionUseCaseProvider;
    this.updateOneVsOneStateFromGameResultUseCaseProvider = updateOneVsOneStateFromGameResultUseCaseProvider;
    this.updateOneVsOneStateFromHintResultUseCaseProvider = updateOneVsOneStateFromHintResultUseCaseProvider;
    this.updateOneVsOneStateFromEndGameUseCaseProvider = updateOneVsOneStateFromEndGameUseCaseProvider;
    this.updateOneVsOneStateFromPauseOrResumeUseCaseProvider = updateOneVsOneStateFromPauseOrResumeUseCaseProvider;
    this.autoReconnectUseCaseProvider = autoReconnectUseCaseProvider;
  }

  @Override
  public GetOneVsOneGameStateUseCase get() {
    // On each invocation this calls all eight providers in field order, and the argument order
    // must match the GetOneVsOneGameStateUseCase constructor; because every parameter type
    // differs, a mismatch fails to compile rather than silently swapping collaborators.
    return newInstance(getAvatarPlaceHolderUseCaseProvider.get(), updateOneVsOneStateFromGameInfoUseCaseProvider.get(), updateOneVsOneStateFromQuestionUseCaseProvider.get(), updateOneVsOneStateFromGameResultUseCaseProvider.get(), updateOneVsOneStateFromHintResultUseCaseProvider.get(), updateOneVsOneStateFromEndGameUseCaseProvider.get(), updateOneVsOneStateFromPauseOrResumeUseCaseProvider.get(), autoReconnectUseCaseProvider.get());
  }

  public static GetOneVsOneGameStateUseCase_Factory create(
      Provider<GetAvatarPlaceHolderUseCase> getAvatarPlaceHolderUseCaseProvider,
      Provider<UpdateOneVsOneStateFromGameInfoUseCase> updateOneVsOneStateFromGameInfoUseCaseProvider,
      Provider<UpdateOneVsOneStateFromQuestionUseCase> updateOneVsOneStateFromQuestionUseCaseProvider,
      Provider<UpdateOneVsOneStateFromGameResultUseCase> updateOneVsOneStateFromGameResultUseCaseProvider,
      Provider<UpdateOneVsOneStateFromHintResultUseCase> updateOneVsOneStateFromHintResultUseCaseProvider,
      Provider<UpdateOneVsOneStateFromEndGameUseCase> updateOneVsOneStateFromEndGameUseCaseProvider,
      Provider<UpdateOneVsOneStateFromPauseOrResumeUseCase> updateOneVsOneStateFromPauseOrResumeUseCaseProvider,
      Provider<AutoReconnectUseCase> autoReconnectUseCaseProvider) {
    // Static counterpart to the constructor that takes the same eight providers in the same order.
    return new GetOneVsOneGameStateUseCase_Factory(getAvatarPlaceHolderUseCaseProvider, updateOneVsOneStateFromGameInfoUseCaseProvider, updateOneVsOneStateFromQuestionUseCaseProvider, updateOneVsOneStateFromGameResultUseCaseProvider, updateOneVsOneStateFromHintResultUseCaseProvider, updateOneVsOneStateFromEndGameUseCaseProvider, updateOneVsOneStateFromPauseOrResumeUseCaseProvider, autoReconnectUseCaseProvider);
  }

  public static GetOneVsOneGameStateUseCase newInstance(
      GetAvatarPlaceHolderUseCase getAvatarPlaceHolderUseCase,
      UpdateOneVsOneStateFromGameInfoUseCase updateOneVsOneStateFromGameInfoUseCase,
      UpdateOneVsOneStateFromQuestionUseCase updateOneVsOneStateFromQuestionUseCase,
      UpdateOneVsOneStateFromGameResultUseCase updateOneVsOneStateFromGameResultUseCase,
      UpdateOneVsOneStateFromHintResultUseCase updateOneVsOneStateFromHintResultUseCase,
      UpdateOneVsOneStateFromEndGameUseCase updateOneVsOneStateFromEndGameUseCase,
      UpdateOneVsOneStateFromPauseOrResumeUseCase updateOneVsOneStateFromPauseOrResumeUseCase,
      AutoReconnectUseCase autoReconnectUseCase) {
    // Direct construction for callers that already hold concrete instances; get() delegates here,
    // so the constructor is invoked from one place only.
    return new GetOneVsOneGameStateUseCase(getAvatarPlaceHolderUseCase, updateOneVsOneStateFromGameInfoUseCase, updateOneVsOneStateFromQuestionUseCase, updateOneVsOneStateFromGameResultUseCase, updateOneVsOneStateFromHintResultUseCase, updateOneVsOneStateFromEndGameUseCase, updateOneVsOneStateFromPauseOrResumeUseCase, autoReconnectUseCase);
  }
}
