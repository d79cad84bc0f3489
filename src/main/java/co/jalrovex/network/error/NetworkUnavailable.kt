package co.jalrovex.network.error

import java.io.IOException

/**
 * Thrown by NetworkStateInterceptor when there is no active network.
 */
class NetworkUnavailable : IOException()
