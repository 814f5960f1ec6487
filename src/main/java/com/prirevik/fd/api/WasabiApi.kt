/*
 * Builds a Retrofit client for WasabiService at the given base URL, decoding JSON with Gson and
 * returning RxJava 2 types.
 */
package com.prirevik.fd.api

import com.prirevik.fd.api.service.WasabiService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object WasabiApi {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash; each call builds a new
     * client.
     */
    fun create(baseUrl: String): WasabiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(WasabiService::class.java)
}
