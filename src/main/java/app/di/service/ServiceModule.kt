/*
 * Registers Retrofit-generated API clients as Koin factories. Each factory fetches a Retrofit from
 * the container and calls create to build a proxy implementing the given interface. Only Observer
 * uses the named Retrofit, and all the others share the unqualified one.
 */
package app.di.service

import app.callback.Callback
import app.observer.Observer
import app.trip.api.TravelApi
import app.trip.events.EventService
import app.trip.files.UploadFileService
import app.trip.products.ProductService
import app.trip.tracking.TrackingService
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val serviceModule = module {
  factory {
    // The qualifier string must exactly match the name the Retrofit was registered under, or
    // resolution fails on first lookup.
    get<Retrofit>(qualifier = named("RETROFIT_URL_CONNECTION"))
      .create(Observer::class.java)
  }

  factory {
    get<Retrofit>().create(TrackingService::class.java)
  }

  factory {
    get<Retrofit>().create(Callback::class.java)
  }

  factory {
    get<Retrofit>().create(TravelApi::class.java)
  }

  factory {
    get<Retrofit>().create(EventService::class.java)
  }

  factory {
    get<Retrofit>().create(ProductService::class.java)
  }

  factory {
    get<Retrofit>().create(UploadFileService::class.java)
  }
}
