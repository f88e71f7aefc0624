/*
 * Click handlers for four category choices, viewing photos and sending.
 */
package app.event.ui

interface EventActionListener {
    fun onInfoCategoryClicked()
    fun onWarningCategoryClicked()
    fun onChangeCategoryClicked()
    fun onErrorCategoryClicked()
    fun onSeePhotosClicked()
    fun onSendClicked()
}
