package co.jalrovex.login.toothpick

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Selects the login flow Router; runtime retention lets the injector read the qualifier.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginRouter
