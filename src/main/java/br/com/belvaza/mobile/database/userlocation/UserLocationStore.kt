package br.com.belvaza.mobile.database.userlocation

import app.travel.model.location.UserLocation

/**
 * Persists, reads and removes user location samples.
 */
interface UserLocationStore {

    suspend fun saveLocations(location: List<UserLocationEntity>)
    suspend fun getLocations(): List<UserLocationEntity>
    suspend fun deleteLocations(locations: List<UserLocation>)
}
