/*
 * Adds a bearer Authorization header to every outgoing OkHttp request, reading the token from
 * SharedPreferences that Koin supplies.
 */
package app.network.auth

import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.KoinComponent

class AuthInterceptor : Interceptor, KoinComponent {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Resolving the preferences on each request means a token saved later is used without
        // rebuilding the client.
        val sharedPrefs: SharedPreferences = getKoin().get()
        val token = sharedPrefs.getString("Authorization", "") ?: ""
        val request = chain.request()
            .newBuilder()
            .apply {
                header("Authorization", "Bearer $token")
            }
        return chain.proceed(request.build())
    }
}
