/*
 * Koin definitions for HTTP access: one OkHttpClient with auth and logging interceptors backs two
 * Retrofit instances, a named one using BaseUrlProvider's URL and an unnamed default. The Gson
 * converter and coroutine call adapter are factories, so each Retrofit gets its own.
 * RequestWebService takes the RefreshSignal from connectivityModule and a Logger from elsewhere,
 * so those modules must be loaded too.
 */
package app.di.network

import app.core.RefreshSignal
import app.core.log.Logger
import app.network.BaseUrlProvider
import app.network.DefaultBaseUrlProvider
import app.network.RequestWebService
import app.network.RequestWebServiceImpl
import app.network.auth.AuthInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    single<BaseUrlProvider> {
        DefaultBaseUrlProvider()
    }
    factory<GsonConverterFactory> {
        GsonConverterFactory.create()
    }

    factory<CoroutineCallAdapterFactory> {
        CoroutineCallAdapterFactory()
    }
    single<OkHttpClient> {
        // Interceptors run in the order added, so the logger sees each request after
        // AuthInterceptor has handled it.
        OkHttpClient
            .Builder()
            .addInterceptor(AuthInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // BASIC level logs request and response lines only, so neither the headers
                    // AuthInterceptor adds nor the bodies reach the log.
                    level = HttpLoggingInterceptor.Level.BASIC
                }
            )
            .apply {
                // Only the read timeout is raised, to 60 seconds; connect and write timeouts keep
                // the OkHttp defaults.
                readTimeout(60, TimeUnit.SECONDS)
            }
            .build()
    }

    // Callers must request this instance with the same qualifier; a plain get<Retrofit>() returns
    // the default below.
    single<Retrofit>(qualifier = named("RETROFIT_URL_CONNECTION")) {
        Retrofit.Builder()
            .apply {
                // The URL is read once, when this single is first resolved; later provider changes
                // do not reach it.
                baseUrl(get<BaseUrlProvider>().getBaseUrl())
                client(get<OkHttpClient>())
                addConverterFactory(get<GsonConverterFactory>())
                addCallAdapterFactory(get<CoroutineCallAdapterFactory>())

            }
            .build()
    }
    // Default Retrofit with a fixed base URL, unless "trip.api.url" is set; both instances share
    // one OkHttpClient.
    single<Retrofit> {
        Retrofit.Builder()
            .apply {
                baseUrl(System.getProperty("trip.api.url", "https://api.server.example:1344"))
                client(get<OkHttpClient>())
                addConverterFactory(get<GsonConverterFactory>())
                addCallAdapterFactory(get<CoroutineCallAdapterFactory>())

            }
            .build()
    }

    single<RequestWebService> {
        RequestWebServiceImpl(
            authenticateUser = get<RefreshSignal>(),
            logger = get<Logger>()
        )
    }
}
