/*
 * Builds the Koin module that maps each data contract type to the class Koin returns for it.
 * ModuleDefinition is a function object that org.koin.dsl.module calls with a new Module, and it
 * fills that module with one BeanDefinition per contract. Each definition holds a lambda that Koin
 * runs only when its type is requested, so the get() calls inside resolve constructor arguments at
 * that moment rather than at startup. Only SharedPreferences is shared; every other contract
 * yields a new object on each request.
 */
package app.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.auth.data.local.AuthRemoteDataSourceImpl
import app.auth.data.local.SharedPreferencesAuthLocalDataSource
import app.connection.impl.ConnectionLocalDataSource
import app.connection.impl.ConnectionRemoteDataSource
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
import app.event.datasource.EventLocalDataSourceImpl
import app.event.datasource.EventRemoteDataSourceImpl
import app.file.remote.FileRemoteSource
import app.product.datasource.ProductLocalDataSourceImpl
import app.product.datasource.ProductRemoteDataSourceImpl
import app.travel.datasource.TravelLocalDataSourceImpl
import app.travel.datasource.TravelRemoteDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

/**
 * Registra, como fábricas, a implementação fornecida para cada contrato de dados.
 * As dependências de cada implementação são resolvidas no escopo do Koin.
 */
private object ModuleDefinition : (Module) -> Unit {
    /**
     * Called by org.koin.dsl.module with the module being built, which lets this object serve as
     * the module declaration.
     */
    override fun invoke(module: Module) {
        registerDefinitions(module)
    }

    /**
     * Every block repeats the same steps: set the creation lambda and the kind on a BeanDefinition
     * for the contract type, then declare it with override set to false, so it is not allowed to
     * replace an existing definition for the same type.
     */
    private fun registerDefinitions(module: Module) {
        // One preferences file for the whole app: the token, the travel code and the location
        // flags.
        val preferencesDef = BeanDefinition<SharedPreferences>(null, null, SharedPreferences::class)
        // androidContext() reads the Android context that was given to Koin at start, so resolving
        // this definition without that context fails.
        preferencesDef.definition = { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
        // Single: the preferences object is built on the first request and reused for all later
        // ones.
        preferencesDef.kind = Kind.Single
        module.declareDefinition(preferencesDef, Options(override = false))
        val authDef = BeanDefinition<AuthContract>(null, null, AuthContract::class)
        // Each get() asks Koin for one constructor argument, inferred from the parameter type; if
        // any of the three has no definition in the loaded modules, the request for AuthContract
        // fails.
        authDef.definition = { AuthRemoteDataSourceImpl(get(), get(), get()) }
        // Factory: a new AuthRemoteDataSourceImpl is built on every request, so state inside it is
        // not shared between callers.
        authDef.kind = Kind.Factory
        module.declareDefinition(authDef, Options(override = false))
        val tokenDef = BeanDefinition<TokenSource>(null, null, TokenSource::class)
        // Rebuilt on each request like the others; anything it must keep between calls lives in
        // the argument that get() resolves, not in the instance.
        tokenDef.definition = { SharedPreferencesAuthLocalDataSource(get()) }
        tokenDef.kind = Kind.Factory
        module.declareDefinition(tokenDef, Options(override = false))
        val ModelMarkerDef = BeanDefinition<ModelMarker>(null, null, ModelMarker::class)
        ModelMarkerDef.definition = { ConnectionRemoteDataSource(get(), get(), get()) }
        ModelMarkerDef.kind = Kind.Factory
        module.declareDefinition(ModelMarkerDef, Options(override = false))
        val SyncMarkerDef = BeanDefinition<SyncMarker>(null, null, SyncMarker::class)
        SyncMarkerDef.definition = { ConnectionLocalDataSource(get(), get()) }
        SyncMarkerDef.kind = Kind.Factory
        module.declareDefinition(SyncMarkerDef, Options(override = false))
        val LocalDataSourceDef = BeanDefinition<LocalDataSource>(null, null, LocalDataSource::class)
        LocalDataSourceDef.definition = { TravelRemoteDataSourceImpl(get(), get(), get()) }
        LocalDataSourceDef.kind = Kind.Factory
        module.declareDefinition(LocalDataSourceDef, Options(override = false))
        val RemoteDataSourceDef = BeanDefinition<RemoteDataSource>(null, null, RemoteDataSource::class)
        // Four arguments are resolved here, one more than the other three-argument factories; the
        // count must match the constructor's parameters.
        RemoteDataSourceDef.definition = { TravelLocalDataSourceImpl(get(), get(), get(), get()) }
        RemoteDataSourceDef.kind = Kind.Factory
        module.declareDefinition(RemoteDataSourceDef, Options(override = false))
        val AccountDef = BeanDefinition<OccurrenceRepository>(null, null, OccurrenceRepository::class)
        AccountDef.definition = { EventLocalDataSourceImpl(get()) }
        AccountDef.kind = Kind.Factory
        module.declareDefinition(AccountDef, Options(override = false))
        val ReportDef = BeanDefinition<OccurrenceRemoteSource>(null, null, OccurrenceRemoteSource::class)
        ReportDef.definition = { EventRemoteDataSourceImpl(get(), get(), get()) }
        ReportDef.kind = Kind.Factory
        module.declareDefinition(ReportDef, Options(override = false))
        val ProfileDef = BeanDefinition<ReportRepository>(null, null, ReportRepository::class)
        ProfileDef.definition = { ProductRemoteDataSourceImpl(get(), get()) }
        ProfileDef.kind = Kind.Factory
        module.declareDefinition(ProfileDef, Options(override = false))
        val ClientDef = BeanDefinition<ReportRemoteSource>(null, null, ReportRemoteSource::class)
        ClientDef.definition = { ProductLocalDataSourceImpl(get(), get()) }
        ClientDef.kind = Kind.Factory
        module.declareDefinition(ClientDef, Options(override = false))
        val ScanFeatureDef = BeanDefinition<PhotoUploader>(null, null, PhotoUploader::class)
        ScanFeatureDef.definition = { FileRemoteSource(get(), get(), get()) }
        ScanFeatureDef.kind = Kind.Factory
        // As with the blocks above, a new FileRemoteSource with three resolved arguments is built
        // on each PhotoUploader request.
        module.declareDefinition(ScanFeatureDef, Options(override = false))
    }
}

/**
 * Built when this file's top-level properties are initialized; none of the definitions above can
 * be resolved until this module is loaded into Koin.
 */
val applicationModule: Module = org.koin.dsl.module(moduleDeclaration = ModuleDefinition)
