/*
 * IOException for the access_denied error code, carrying the server's message.
 */
package co.jalrovex.network.error

import java.io.IOException

class AccessDenied(message: String) : IOException(message)
