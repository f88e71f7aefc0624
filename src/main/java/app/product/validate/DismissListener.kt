/*
 * Single-method callback for a dismissal, taking no arguments.
 */
package app.product.validate

interface DismissListener {
    fun onDismiss()
}
