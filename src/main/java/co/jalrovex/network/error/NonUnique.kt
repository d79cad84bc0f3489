/*
 * IOException for the non_unique error code, carrying the server's message text.
 */
package co.jalrovex.network.error

import java.io.IOException

class NonUnique(message: String) : IOException(message)
