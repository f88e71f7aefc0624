/*
 * Empty base for local services, inheriting only the connection-based isEnabled check.
 */
package app.service.local

import app.service.core.BaseService

abstract class LocalService: BaseService() {
}
