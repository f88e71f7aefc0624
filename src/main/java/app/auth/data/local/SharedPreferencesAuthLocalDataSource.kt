/*
 * Keeps the auth token in SharedPreferences under the "Authorization" key, as this module's
 * TokenSource.
 */
package app.auth.data.local

import android.content.SharedPreferences
import app.data.auth.TokenSource

internal class SharedPreferencesAuthLocalDataSource(
    sharedPreferences: SharedPreferences
) : TokenSource {

    private val preferences = sharedPreferences

    override suspend fun saveToken(value: String?) {
        // apply() commits in memory at once and writes to disk in the background; a null value
        // removes the key.
        preferences.edit().putString("Authorization", value).apply()
    }
}
