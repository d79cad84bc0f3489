/*
 * Supplies an I/O scheduler and a UI scheduler behind one interface.
 */
package co.jalrovex.core.presentation

import io.reactivex.Scheduler

interface SchedulersProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
}
