/*
 * init stores the base URL and drops any client already built. getService builds the Retrofit
 * client on first use and reuses it after that. Every request carries a token header, which is
 * read from the saved login at the moment the request is sent.
 */
package com.ly.tool.net

import com.ly.tool.util.ConfigUtil
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type

/**
 * Retrofit client of the backend. Methods that return a body instead of a Call run at once on the
 * calling thread; suspend methods run as coroutines.
 */
object HttpUtils {
    private var baseUrl = ""
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun init(url: String) {
        baseUrl = url
        // Clearing the client makes the next getService call rebuild it with the new URL.
        retrofit = null
    }

    @JvmStatic
    fun <T> getService(service: Class<T>): T {
        // The interceptor reads the token on each request, so logging in or out takes effect
        // without a rebuild. A null token still sends the header, with a blank value.
        val r = retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("token", ConfigUtil.getLoginData().token ?: "").build())
            }.build())
            .addCallAdapterFactory(BodyCallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build().also { retrofit = it }
        return r.create(service)
    }

    private object BodyCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null leaves Call methods to Retrofit's built-in adapter. This includes
            // suspend methods, which Retrofit adapts as Call.
            if (getRawType(returnType) == Call::class.java) return null
            return object : CallAdapter<Any, Any?> {
                override fun responseType() = returnType
                override fun adapt(call: Call<Any>): Any? {
                    val response = call.execute()
                    // A non-2xx status becomes an IOException. A 2xx response with no body returns
                    // null.
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
                    return response.body()
                }
            }
        }
    }
}
