/*
 * IOException for the invalid_token error code, carrying the server's message text.
 */
package co.jalrovex.network.error

import java.io.IOException

class InvalidToken(message: String) : IOException(message)
