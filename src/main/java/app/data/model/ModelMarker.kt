/*
 * Declares ModelMarker, a member-less interface that types can implement as a tag.
 */
package app.data.model

interface ModelMarker
