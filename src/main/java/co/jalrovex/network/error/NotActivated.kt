/*
 * IOException for the not_activated code, raised together with a true on the not-activated
 * subject.
 */
package co.jalrovex.network.error

import java.io.IOException

class NotActivated(message: String) : IOException(message)
