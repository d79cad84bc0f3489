/*
 * Maps ticks 0, 1 and onward to seconds left, so with delay 5, tick 0 gives 4.
 */
package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Function

class PhoneUpdateInteractorStartTimer1(private val delay: Int) : Function<Long, Long> {
    override fun apply(tick: Long) = delay - tick - 1L
}
