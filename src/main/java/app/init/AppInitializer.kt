/*
 * Contract for one step of app startup that receives the Application.
 */
package app.init

import android.app.Application

interface AppInitializer {
    fun initialize(application: Application)
}
