package co.jalrovex.profiklinik.domain.repository

import co.jalrovex.profiklinik.domain.Diagnostic

import io.reactivex.Single

interface DiagnosticsRepository {

    /**
     * Loads one page of diagnostics and emits it once as a list.
     */
    fun getDiagnostics(page: Int): Single<List<Diagnostic>>
}
