/*
 * Simulates a paged diagnostics backend. Each getDiagnostics call either fails at once, or returns
 * ten fixed entries after a one-second delay. The entry ids are derived from the page number.
 */
package co.jalrovex.profiklinik.data.repository

import co.jalrovex.profiklinik.domain.Diagnostic
import co.jalrovex.profiklinik.domain.repository.DiagnosticsRepository

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.random.Random

class MockDiagnosticsRepository : DiagnosticsRepository {

    override fun getDiagnostics(page: Int): Single<List<Diagnostic>> {

        // nextFloat is uniform in [0, 1), so about 30% of calls take this branch and fail with a
        // message-less Throwable.
        return if (Random.nextFloat() < 0.3) {
            Single.error(Throwable())

        } else {

            // Ids are 10 * page + offset, so page 2 gives ids 20 to 29 and pages never overlap.
            // The delay applies only to this branch and emits on RxJava's computation scheduler.
            Single.just(
                listOf(
                    Diagnostic(10 * page + 0, "Клинический анализ крови", ""),
                    Diagnostic(10 * page + 1, "Исследование системы гомеостаза", ""),
                    Diagnostic(10 * page + 2, "Биохимические исследования", ""),
                    Diagnostic(10 * page + 3, "Серологические исследования", ""),
                    Diagnostic(10 * page + 4, "Серологические анализ крови", ""),
                    Diagnostic(10 * page + 5, "Клинический анализ исследования", ""),
                    Diagnostic(10 * page + 6, "Биохимические анализ крови", ""),
                    Diagnostic(10 * page + 7, "Клинический гомеостаза крови", ""),
                    Diagnostic(10 * page + 8, "Исследование системы крови", ""),
                    Diagnostic(10 * page + 9, "Клинический исследования", "")
                )
            ).delay(1L, TimeUnit.SECONDS)
        }
    }
}
