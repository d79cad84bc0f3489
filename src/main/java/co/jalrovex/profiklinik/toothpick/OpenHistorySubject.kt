package co.jalrovex.profiklinik.toothpick

import javax.inject.Qualifier

/**
 * Names a DeepLinkModel BehaviorRelay in AppModule, which is a Relay, not a Subject.
 */
@Qualifier
annotation class OpenHistorySubject
