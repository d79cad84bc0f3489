package co.jalrovex.profiklinik.domain.repository

import co.jalrovex.profiklinik.domain.Diagnostic

import io.reactivex.Single

interface DiagnosticsRepository {

    /**
     * Loads the diagnostics of one category and emits them once as a list.
     */
    fun getDiagnostics(categoryId: Int): Single<List<Diagnostic>>
}
