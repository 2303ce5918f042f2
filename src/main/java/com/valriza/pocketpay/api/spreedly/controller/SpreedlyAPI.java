/*
 * Builds the Retrofit client for the Spreedly core API the first time it is needed and caches the
 * generated tokenize interface in a static field. Every later call gets that same instance back.
 */
package com.valriza.pocketpay.api.spreedly.controller;

import com.valriza.pocketpay.api.spreedly.model.request.SpreedlyTokenizeRequest;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SpreedlyAPI
{
    private static SpreedlyTokenizeRequest spreedlyTokenizeInstance;

    public static SpreedlyTokenizeRequest getTokenizeRequestInstance()
    {
        if (spreedlyTokenizeInstance == null)
        {
            // The client uses a default OkHttpClient, so no timeouts or interceptors are added
            // beyond the library defaults.
            OkHttpClient client = new OkHttpClient();
            final Retrofit retrofit = new Retrofit.Builder().client(client)
                    .baseUrl("https://core.spreedly.com")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            spreedlyTokenizeInstance = retrofit.create(SpreedlyTokenizeRequest.class);
        }

        return spreedlyTokenizeInstance;
    }
}
