/*
 * Declares one method that fills a SearchRivalActivity's injectable members.
 */
package com.briletec.artquiz.battles.presentation.activities;

public interface SearchRivalActivity_GeneratedInjector {
  void injectSearchRivalActivity(SearchRivalActivity searchRivalActivity);
}
