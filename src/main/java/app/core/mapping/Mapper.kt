package app.core.mapping

/**
 * Converts one P into one R.
 */
interface Mapper<P, R> {
    fun map(input: P): R
}
