/*
 * Qualifier naming the PublishSubject of Boolean that AppModule binds as Subject.
 */
package co.jalrovex.profiklinik.toothpick

import javax.inject.Qualifier

@Qualifier
annotation class RefreshHistorySubject
