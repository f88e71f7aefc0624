/*
 * Wires data-layer service interfaces to repository implementations in a Koin module. Every
 * binding is a factory, so each lookup builds a new repository and resolves its dependencies
 * again. All arguments come from the container by type through get, so each requested type must
 * have a definition registered somewhere else in the container. No binding here depends on another
 * binding in this module.
 */
package app.di.data

import android.content.SharedPreferences
import app.auth.data.repository.AuthRepositoryImpl
import app.connection.repository.ConnectionRepository
import app.core.log.Logger
import app.data.auth.AuthContract
import app.data.auth.TokenSource
import app.data.model.ModelMarker
import app.data.model.SyncMarker
import app.data.occurrence.OccurrenceRemoteSource
import app.data.occurrence.OccurrenceRepository
import app.data.photo.PhotoUploader
import app.data.report.ReportRemoteSource
import app.data.report.ReportRepository
import app.data.source.LocalDataSource
import app.data.source.RemoteDataSource
import app.data.sync.SyncRemoteSource
import app.data.sync.SyncRepository
import app.service.auth.AuthService
import app.service.files.FileService
import app.service.local.LocalService
import app.service.remote.RemoteDataService
import app.service.request.RemoteRequestService
import app.service.settings.SettingsService
import app.service.store.DataStoreService
import app.event.repository.EventRepositoryImpl
import app.file.repository.FileRepositoryImpl
import app.product.repository.ProductRepositoryImpl
import app.travel.repository.TravelRepositoryImpl
import location.repository.LocationRepositoryImpl
import org.koin.dsl.module

val dataModule = module {
  // The arguments are positional, so their order must match the constructor's parameter order.
  factory<AuthService> {
    AuthRepositoryImpl(get<AuthContract>(), get<TokenSource>())
  }

  // LocalService is served by ConnectionRepository, which is built from a SyncMarker and a
  // ModelMarker.
  factory<LocalService> {
    ConnectionRepository(get<SyncMarker>(), get<ModelMarker>())
  }

  factory<DataStoreService> {
    // The named arguments bind by parameter name, so reordering them changes nothing, and the type
    // in each get alone decides which instance is passed.
    TravelRepositoryImpl(
      travelLocalDataSource = get<RemoteDataSource>(), travelRemoteDataSource = get<LocalDataSource>(),
      sharedPreferences = get<SharedPreferences>()
    )
  }

  factory<RemoteRequestService> {
    EventRepositoryImpl(
      eventLocalDataSource = get<OccurrenceRepository>(),
      eventRemoteDataSource = get<OccurrenceRemoteSource>(),
      logger = get<Logger>()
    )
  }

  factory<RemoteDataService> {
    ProductRepositoryImpl(
      productLocalDataSource = get<ReportRemoteSource>(),
      productRemoteDataSource = get<ReportRepository>()
    )
  }

  factory<FileService> {
    FileRepositoryImpl(
      fileRemoteDataSource = get<PhotoUploader>(),
      logger = get<Logger>()
    )
  }

  factory<SettingsService> {
    // The four arguments are positional, so reordering these get calls would pass values to the
    // wrong parameters or fail to compile.
    LocationRepositoryImpl(get<SyncRepository>(), get<SyncRemoteSource>(), get<SharedPreferences>(), get<Logger>())
  }
}
