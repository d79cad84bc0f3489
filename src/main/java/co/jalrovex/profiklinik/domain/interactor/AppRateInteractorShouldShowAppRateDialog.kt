/*
 * Answers true when the given value, cast to a list, has at least one element.
 */
package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Function

object AppRateInteractorShouldShowAppRateDialog : Function<Any, Boolean> {

    override fun apply(orders: Any): Boolean {
        // The cast throws ClassCastException for input that is not a List.
        return (orders as List<*>).isNotEmpty()
    }
}
