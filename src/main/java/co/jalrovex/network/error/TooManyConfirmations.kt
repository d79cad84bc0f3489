/*
 * IOException for the too_many_confirmations error code, carrying the server's message.
 */
package co.jalrovex.network.error

import java.io.IOException

class TooManyConfirmations(message: String) : IOException(message)
