/*
 * Injects a BattleActivity by giving it a Provider of BattlePresenter rather than a presenter, so
 * no presenter is built until the activity calls get() on that provider.
 */
package com.briletec.artquiz.battles.presentation.activities;

import com.briletec.artquiz.battles.presentation.presenters.BattlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BattleActivity_MembersInjector implements MembersInjector<BattleActivity> {
  private final Provider<BattlePresenter> providerProvider;

  public BattleActivity_MembersInjector(Provider<BattlePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<BattleActivity> create(
      Provider<BattlePresenter> providerProvider) {
    return new BattleActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(BattleActivity instance) {
    injectProvider(instance, providerProvider);
  }

  public static void injectProvider(BattleActivity instance, Provider<BattlePresenter> provider) {
    // A plain field assignment, so the field cannot be private; a later injection replaces the
    // provider set earlier.
    instance.provider = provider;
  }
}
