/*
 * Receipt body grouping invoice attachments into pickup and delivery lists.
 */
package app.trip.products

data class ProductAttachmentRequest (
        val pickup: List<ProductAttachment>,
        val delivery: List<ProductAttachment>
)
