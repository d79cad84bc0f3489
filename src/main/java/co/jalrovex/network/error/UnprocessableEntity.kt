/*
 * IOException for 422 errors with an unrecognised code or an unparseable body.
 */
package co.jalrovex.network.error

import java.io.IOException

class UnprocessableEntity(message: String) : IOException(message)
