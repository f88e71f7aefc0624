package app.core.mapping

/**
 * Marker interface with no members; P and R are not used here.
 */
interface Mapper<P, R>
