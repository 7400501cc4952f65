// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its callback package): the challenge callbacks by SDK transaction id, so that a challenge
// screen finds its transaction.
package ru.lorvimex.tds.sdk.callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ChallengeDataRegistry {
    private static final Map<String, ChallengeDataCallback> callbacks = new ConcurrentHashMap<>();

    private ChallengeDataRegistry() {
    }

    public static void register(String sdkTransactionId, ChallengeDataCallback callback) {
        callbacks.put(sdkTransactionId, callback);
    }

    public static void unregister(String sdkTransactionId) {
        callbacks.remove(sdkTransactionId);
    }

    /** Null when no callback is registered under the id (or the id is null). */
    public static ChallengeDataCallback get(String sdkTransactionId) {
        return sdkTransactionId == null ? null : callbacks.get(sdkTransactionId);
    }
}
