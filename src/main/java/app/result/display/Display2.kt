package app.result.display

/**
 * Only one display state exists, Hidden.
 */
sealed class Display2{
    object Hidden: Display2()
}
