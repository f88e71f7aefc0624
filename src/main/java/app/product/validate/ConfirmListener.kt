/*
 * Single-method callback for a confirm action, taking no arguments.
 */
package app.product.validate

interface ConfirmListener {
    fun onConfirm()
}
