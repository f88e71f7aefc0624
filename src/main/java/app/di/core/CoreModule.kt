/*
 * Koin module that supplies a new ErrorLogger each time a Logger is injected.
 */
package app.di.core

import app.core.log.Logger
import app.logging.ErrorLogger
import org.koin.dsl.module

val coreModule = module {
    factory<Logger> { ErrorLogger() }
}
