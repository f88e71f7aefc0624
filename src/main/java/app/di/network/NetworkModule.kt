package app.di.network

import app.core.RefreshSignal
import app.core.log.Logger
import app.network.BaseUrlProvider
import app.network.DefaultBaseUrlProvider
import app.network.RequestWebService
import app.network.RequestWebServiceImpl
import app.network.auth.AuthInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {
    single<BaseUrlProvider> {
        DefaultBaseUrlProvider()
    }
    factory<r.x.a.a> {
        r.x.a.a.a()
    }

    factory<j.d.a.a.a.a.a> {
        j.d.a.a.a.a.a.a()
    }
    // Single so both Retrofit instances reuse one connection pool.
    single<OkHttpClient> {
        OkHttpClient
            .Builder()
            .a(AuthInterceptor())
            .a(
                HttpLoggingInterceptor().apply {
                    // BODY level logs full request and response bodies, including whatever headers
                    // AuthInterceptor adds.
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
            .apply {
                b(60, TimeUnit.SECONDS)
            }
            .build()
    }

    // Qualified instance uses the provider's base URL; unqualified get<Retrofit>() resolves the
    // other one below.
    single<Retrofit>(qualifier = named("RETROFIT_URL_CONNECTION")) {
        Retrofit.Builder()
            .apply {
                baseUrl(get<BaseUrlProvider>().baseUrl)
                client(get<OkHttpClient>())
                a(get<r.x.a.a>())
                a(get<j.d.a.a.a.a.a>())

            }
            .build()
    }
    // Default Retrofit with a fixed base URL; both instances share one OkHttpClient.
    single<Retrofit> {
        Retrofit.Builder()
            .apply {
                baseUrl("https://api.server.example:1344")
                client(get<OkHttpClient>())
                a(get<r.x.a.a>())
                a(get<j.d.a.a.a.a.a>())

            }
            .build()
    }

    // Requires a Logger definition registered in another module.
    single<RequestWebService> {
        RequestWebServiceImpl(
            refreshSignal = get<RefreshSignal>(),
            logger = get<Logger>()
        )
    }
}
