/*
 * Declares AuthContract, an interface with no members of its own.
 */
package app.data.auth

interface AuthContract
