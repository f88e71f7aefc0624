package br.com.belvaza.mobile.database.userlocation

import app.travel.model.location.UserLocation

/**
 * Persists and reads user location samples and location products.
 */
interface UserLocationStore {

    suspend fun saveLocations(location: List<UserLocationEntity>)
    suspend fun getLocations(): List<UserLocationEntity>
    suspend fun saveProducts(products: List<UserLocation>)
}
