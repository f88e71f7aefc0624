/*
 * Registers the travel, event and location mappers as Koin factories, so every injection gets a
 * fresh instance; none takes constructor arguments, so they resolve without other modules.
 */
package app.di.storage

import eventdomain.mapper.EventResponseMapper
import app.travel.mapper.TravelEntityToTravelMapper
import app.travel.mapper.TravelResponseToTravelMapper
import location.mapper.DbLocationToModelMapper
import location.mapper.LocationModelToApiMapper
import location.mapper.ModelToDbLocationMapper
import org.koin.dsl.module

val storageModule = module {
    factory { TravelResponseToTravelMapper() }
    factory { TravelEntityToTravelMapper() }
    factory { EventResponseMapper() }
    factory { DbLocationToModelMapper() }
    factory { ModelToDbLocationMapper() }
    factory { LocationModelToApiMapper() }
}
