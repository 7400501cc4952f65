/*
 * Injects an EndGameActivity by giving it a Provider of EndGamePresenter instead of a presenter,
 * so the presenter is built only when the activity calls get(); EndGamePresenter_Factory matches
 * that parameter type.
 */
package com.briletec.artquiz.battles.presentation.activities;

import com.briletec.artquiz.battles.presentation.presenters.EndGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndGameActivity_MembersInjector implements MembersInjector<EndGameActivity> {
  private final Provider<EndGamePresenter> providerProvider;

  public EndGameActivity_MembersInjector(Provider<EndGamePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<EndGameActivity> create(
      Provider<EndGamePresenter> providerProvider) {
    return new EndGameActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(EndGameActivity instance) {
    injectProvider(instance, providerProvider);
  }

  public static void injectProvider(EndGameActivity instance,
      Provider<EndGamePresenter> provider) {
    // A plain field assignment, so the field cannot be private; a second injection overwrites the
    // first provider.
    instance.provider = provider;
  }
}
