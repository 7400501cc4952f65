// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its transaction2 package): a challenge screen as its transaction sees it.
package ru.lorvimex.tds.sdk.transaction2;

public interface ChallengeView {
    void close();
}
