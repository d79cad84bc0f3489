package co.jalrovex.profiklinik.toothpick

import javax.inject.Qualifier

/**
 * Names the Unit PublishSubject that AppModule binds as a raw Subject.
 */
@Qualifier
annotation class RefreshHistorySubject
