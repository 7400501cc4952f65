/*
 * Declares one method that fills a BattleActivity's injectable members.
 */
package com.briletec.artquiz.battles.presentation.activities;

public interface BattleActivity_GeneratedInjector {
  void injectBattleActivity(BattleActivity battleActivity);
}
