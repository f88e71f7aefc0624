/*
 * Marks a listener for results whose failure and success values are both untyped Any.
 */
package app.port.any

import app.result.Result
import app.result.marker.ResultListener

interface AnyPort: ResultListener<Result<Any, Any>>
