/*
 * Dagger factory that assembles CalculateHintUseCase from two hint calculators, a bot-help one and
 * a fifty-fifty one. The constructor or create() stores a provider for each; get() pulls one of
 * each and passes them to newInstance(), which calls the constructor.
 */
package com.briletec.artquiz.battles.domain.usecases.onevsone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateHintUseCase_Factory implements Factory<CalculateHintUseCase> {
  private final Provider<CalculateBotHelpHintUseCase> calculateBotHelpHintUseCaseProvider;

  private final Provider<CalculateFiftyFiftyHintUseCase> calculateFiftyFiftyHintUseCaseProvider;

  public CalculateHintUseCase_Factory(
      Provider<CalculateBotHelpHintUseCase> calculateBotHelpHintUseCaseProvider,
      Provider<CalculateFiftyFiftyHintUseCase> calculateFiftyFiftyHintUseCaseProvider) {
    this.calculateBotHelpHintUseCaseProvider = calculateBotHelpHintUseCaseProvider;
    this.calculateFiftyFiftyHintUseCaseProvider = calculateFiftyFiftyHintUseCaseProvider;
  }

  @Override
  public CalculateHintUseCase get() {
    // Both providers are asked again on each call, so every get() returns a new
    // CalculateHintUseCase; whether the calculators inside are shared depends on the providers'
    // bindings.
    return newInstance(
        calculateBotHelpHintUseCaseProvider.get(), calculateFiftyFiftyHintUseCaseProvider.get());
  }

  public static CalculateHintUseCase_Factory create(
      Provider<CalculateBotHelpHintUseCase> calculateBotHelpHintUseCaseProvider,
      Provider<CalculateFiftyFiftyHintUseCase> calculateFiftyFiftyHintUseCaseProvider) {
    return new CalculateHintUseCase_Factory(
        calculateBotHelpHintUseCaseProvider, calculateFiftyFiftyHintUseCaseProvider);
  }

  /**
   * Entry point for callers that already hold both calculators and need no providers.
   */
  public static CalculateHintUseCase newInstance(
      CalculateBotHelpHintUseCase calculateBotHelpHintUseCase,
      CalculateFiftyFiftyHintUseCase calculateFiftyFiftyHintUseCase) {
    return new CalculateHintUseCase(calculateBotHelpHintUseCase, calculateFiftyFiftyHintUseCase);
  }
}
