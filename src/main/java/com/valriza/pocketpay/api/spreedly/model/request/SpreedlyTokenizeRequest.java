/*
 * Retrofit interface that POSTs card data to /v1/payment_methods.json. It sends the environment
 * key as a query parameter and a Gson-serialized body, and returns the untyped JSON reply as a
 * LinkedTreeMap.
 */
package com.valriza.pocketpay.api.spreedly.model.request;

import com.google.gson.internal.LinkedTreeMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SpreedlyTokenizeRequest
{
    @POST("/v1/payment_methods.json")
    Call<LinkedTreeMap<String,Object>> TokenizeInline(@Query("environment_key") String environment_key,
                                                      @Body com.valriza.pocketpay.api.spreedly.model.request.payment_method payment_method);
}
