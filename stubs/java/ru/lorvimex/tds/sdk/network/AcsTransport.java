// Stand-in for a piece of the 3DS2 SDK under ru.lorvimex.tds.sdk that the tree does not hold
// (its network package): only the HTTP client that the image download uses.
package ru.lorvimex.tds.sdk.network;

import okhttp3.OkHttpClient;

public class AcsTransport {
    public final OkHttpClient httpClient;

    public AcsTransport(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
