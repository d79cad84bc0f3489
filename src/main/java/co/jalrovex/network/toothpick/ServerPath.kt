/*
 * Qualifier that marks the injected String Retrofit uses as its base URL.
 */
package co.jalrovex.network.toothpick

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerPath
