/*
 * Discards any error from the later-dates profile request, so nothing is shown.
 */
package co.jalrovex.profiklinik.presentation.doctor

import io.reactivex.functions.Consumer

object OnLaterDatesSignupErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored
    }
}
