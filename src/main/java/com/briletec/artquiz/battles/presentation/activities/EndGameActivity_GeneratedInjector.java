/*
 * Declares one method that fills an EndGameActivity's injectable members.
 */
package com.briletec.artquiz.battles.presentation.activities;

public interface EndGameActivity_GeneratedInjector {
  void injectEndGameActivity(EndGameActivity endGameActivity);
}
