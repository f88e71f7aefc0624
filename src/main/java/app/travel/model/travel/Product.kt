package app.travel.model.travel

/**
 * isPickup tells pickup products apart from the others.
 */
data class Product (
    val id: String,
    val description: String,
    val isPickup: Boolean
)
