package app.file.repository

/**
 * The type returned by FileRepositoryImpl.uploadFile when isEnabled() is false.
 */
class NoNetworkException : Exception("No network connection")
