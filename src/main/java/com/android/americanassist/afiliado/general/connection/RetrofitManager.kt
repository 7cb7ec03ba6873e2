/*
 * Builds Retrofit instances that share one OkHttpClient with 30-second connect, write and read
 * timeouts and one lenient Gson converter. create returns a Webservice implementation for a base
 * URL. retrofit returns the Retrofit object itself, so callers can create other interfaces from
 * it. Each call builds a new Retrofit, but every instance reuses the same client.
 */
package com.android.americanassist.afiliado.general.connection

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {
    private val okHttpClient: OkHttpClient
    private val gson: Gson

    init {
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        gson = GsonBuilder()
            .setLenient()
            .create()
    }

    fun create(url: String): Webservice {

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Webservice::class.java)
    }

    fun retrofit(url: String): Retrofit {

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
