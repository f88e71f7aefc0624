/*
 * Marks a listener for String results whose failure type is untyped Any.
 */
package app.port.text

import app.result.Result
import app.result.marker.ResultListener

interface TextPort: ResultListener<Result<Any, String>>
