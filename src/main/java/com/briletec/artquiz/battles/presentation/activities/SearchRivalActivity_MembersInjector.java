/*
 * Injects a SearchRivalActivity by giving it a Provider of SearchRivalPresenter instead of a
 * presenter, so building the presenter waits until the activity calls get() on it.
 */
package com.briletec.artquiz.battles.presentation.activities;

import com.briletec.artquiz.battles.presentation.presenters.SearchRivalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRivalActivity_MembersInjector implements MembersInjector<SearchRivalActivity> {
  private final Provider<SearchRivalPresenter> providerProvider;

  public SearchRivalActivity_MembersInjector(Provider<SearchRivalPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<SearchRivalActivity> create(
      Provider<SearchRivalPresenter> providerProvider) {
    return new SearchRivalActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(SearchRivalActivity instance) {
    // Delegates to the static injectProvider, so both entry points share one assignment.
    injectProvider(instance, providerProvider);
  }

  public static void injectProvider(SearchRivalActivity instance,
      Provider<SearchRivalPresenter> provider) {
    // A plain field assignment, so the field cannot be private.
    instance.provider = provider;
  }
}
