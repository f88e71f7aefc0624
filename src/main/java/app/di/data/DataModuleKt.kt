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
import app.domain.auth.AuthRepository
import app.domain.connection.ConnectionGateway
import app.domain.event.EventRepository
import app.domain.file.FileRepository
import app.domain.product.ProductRepository
import app.domain.travel.TravelRepository
import app.event.repository.EventRepositoryImpl
import app.file.repository.FileRepositoryImpl
import app.product.repository.ProductRepositoryImpl
import h.a.a.a.x.repository.TravelRepositoryImpl
import org.koin.dsl.module

/**
 * Each repository is a factory, so every injection gets a new instance and no state is shared
 * between callers. Anything that must persist has to come from its dependencies, such as
 * SharedPreferences for TravelRepositoryImpl.
 */
val dataModule = module {
  factory<AuthRepository> {
    AuthRepositoryImpl(get<AuthContract>(), get<TokenSource>())
  }

  // ConnectionGateway is served by ConnectionRepository, which is built from a SyncMarker and a
  // ModelMarker.
  factory<ConnectionGateway> {
    ConnectionRepository(get<SyncMarker>(), get<ModelMarker>())
  }

  factory<TravelRepository> {
    TravelRepositoryImpl(
      remoteDataSource = get<RemoteDataSource>(), localDataSource = get<LocalDataSource>(),
      preferences = get<SharedPreferences>()
    )
  }

  // EventRepositoryImpl and FileRepositoryImpl both need a Logger binding; without one, resolving
  // either of them fails.
  factory<EventRepository> {
    EventRepositoryImpl(
      occurrenceRepository = get<OccurrenceRepository>(),
      occurrenceRemoteSource = get<OccurrenceRemoteSource>(),
      logger = get<Logger>()
    )
  }

  factory<ProductRepository> {
    ProductRepositoryImpl(
      reportRemoteSource = get<ReportRemoteSource>(),
      reportRepository = get<ReportRepository>()
    )
  }

  factory<FileRepository> {
    FileRepositoryImpl(
      photoUploader = get<PhotoUploader>(),
      logger = get<Logger>()
    )
  }
}
