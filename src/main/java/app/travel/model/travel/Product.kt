package app.travel.model.travel

/**
 * pickup tells pickup products apart from the others.
 */
data class Product (
    val id: String,
    val description: String,
    val pickup: Boolean
)
