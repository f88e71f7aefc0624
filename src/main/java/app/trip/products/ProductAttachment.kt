/*
 * Pairs one invoice with its attachment strings for a receipt request.
 */
package app.trip.products

class ProductAttachment(
        private val invoice: String,
        private val attachments: List<String>
)
