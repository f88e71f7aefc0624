/*
 * Declares the logging contract with info, warning, and error levels, where an error also carries
 * a Throwable.
 */
package app.core.log

interface Logger {
    fun logInfo(info: String)
    fun logError(error: Throwable, info: String)
    fun logWarning(warning: String)
}
