/*
 * Qualifier annotation that tells apart injected bindings sharing one type.
 */
package co.jalrovex.core.toothpick

import javax.inject.Qualifier

@Qualifier
annotation class NotActivatedSubject
