/*
 * Binds each port interface to one implementation, mostly use cases. Because these are factories,
 * a new instance is built for every injection, so no instance is shared between callers.
 * Constructor arguments come from get(), resolved by type from the other modules.
 */
package app.di.ui

import app.connection.presenter.ConnectionPresenter
import app.event.usecase.CreateEventUseCaseImpl
import app.event.usecase.EventQueryUseCase
import app.event.usecase.GetEventsUseCaseImpl
import app.location.usecase.IsLocationEnabledUseCase
import app.location.usecase.IsLocationPermissionGrantedUseCase
import app.location.usecase.SaveUserLocationUseCaseImpl
import app.location.usecase.SetLocationServiceUseCase
import app.location.usecase.SetLocationTrackingUseCase
import app.port.check.ItemListPort
import app.port.check.ItemLookupPort
import app.port.check.LookupPort
import app.port.check.ResultPort
import app.port.check.RunningCheckPort
import app.port.flag.ActiveToggleSink
import app.port.flag.FlagPort
import app.port.flag.FlagSource
import app.port.flag.ItemSendPort
import app.port.flag.VisibleToggleSink
import app.port.query.MapUploadPort
import app.port.query.QueryPort
import app.port.text.TextPort
import app.port.upload.ListFetchPort
import app.port.upload.TextFetchPort
import app.port.upload.UploadPort
import app.product.usecase.GetProductsFromLocationUseCaseImpl
import app.product.usecase.ValidateProductUseCaseImpl
import app.travel.usecase.FinishTravelUseCaseImpl
import app.travel.usecase.GetAndSaveTravelInformationUseCaseImpl
import app.travel.usecase.GetLocationInformationUseCaseImpl
import app.travel.usecase.GetTravelLocationsUseCaseImpl
import app.travel.usecase.TravelRunningUseCase
import org.koin.dsl.module

/**
 * The ports the screens and the tracking service use, each served by its use case.
 */
val uiModule = module {
    // TextPort is the one port served by a presenter rather than by a use case.
    factory<TextPort> { ConnectionPresenter(get()) }
    // The injected type is the port, so callers never see the implementing class, and swapping the
    // implementation changes only this line.
    factory<LookupPort> { GetAndSaveTravelInformationUseCaseImpl(get(), get()) }
    factory<RunningCheckPort> { TravelRunningUseCase(get()) }
    factory<ItemListPort> { GetTravelLocationsUseCaseImpl(get()) }
    factory<ItemLookupPort> { GetLocationInformationUseCaseImpl(get()) }
    factory<ResultPort> { FinishTravelUseCaseImpl(get()) }
    // FlagPort and FlagSource are separate types, so a caller asking for one never receives the
    // other's implementation.
    factory<FlagPort> { IsLocationPermissionGrantedUseCase(get()) }
    factory<FlagSource> { IsLocationEnabledUseCase(get()) }
    factory<VisibleToggleSink> { SetLocationServiceUseCase(get()) }
    factory<ActiveToggleSink> { SetLocationTrackingUseCase(get()) }
    factory<ItemSendPort> { SaveUserLocationUseCaseImpl(get(), get(), get()) }
    factory<QueryPort> { GetProductsFromLocationUseCaseImpl(get(), get()) }
    factory<MapUploadPort> { ValidateProductUseCaseImpl(get(), get(), get()) }
    factory<ListFetchPort> { GetEventsUseCaseImpl(get(), get(), get()) }
    factory<TextFetchPort> { EventQueryUseCase(get()) }
    // The use case takes four constructor arguments; adding a parameter to it needs a matching
    // get() here.
    factory<UploadPort> { CreateEventUseCaseImpl(get(), get(), get(), get()) }
}
