/*
 * Creates the Retrofit client once with a Gson converter and exposes two API interfaces built from
 * it; callers reach them through getInstance().
 */
package ru.mellefen.application.service

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.mellefen.application.BuildConfig
import ru.mellefen.application.json.JSONPlaceHolderApi
import ru.mellefen.application.json.JsonTbhApi

/**
 * The one Retrofit client of the app, built on first use against BuildConfig.SERVER_URL.
 */
class NetworkService private constructor() {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.SERVER_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Both interfaces share the client's base URL and JSON converter.
     */
    val jSONApi: JSONPlaceHolderApi = retrofit.create(JSONPlaceHolderApi::class.java)
    val tbhApi: JsonTbhApi = retrofit.create(JsonTbhApi::class.java)

    companion object {
        // by lazy defaults to synchronized initialization, so concurrent first calls still build a
        // single instance.
        private val service by lazy { NetworkService() }

        @JvmStatic
        fun getInstance(): NetworkService = service
    }
}
