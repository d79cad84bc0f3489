/*
 * IOException with no message, thrown for every unsuccessful response other than 422.
 */
package co.jalrovex.network.error

import java.io.IOException

class InternalServerError : IOException()
