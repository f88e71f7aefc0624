package app.file.repository

/**
 * The type returned by FileRepositoryImpl.uploadFiles when isEnabled() is false.
 */
class NoNetworkException : Exception("No network connection")
