/*
 * Qualifier that selects the login flow's Router at injection points.
 */
package co.jalrovex.login.toothpick

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginRouter
