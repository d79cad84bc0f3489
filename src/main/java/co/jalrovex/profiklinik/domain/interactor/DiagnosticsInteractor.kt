/*
 * Holds a DiagnosticsRepository as its only state and declares no methods.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.repository.DiagnosticsRepository

class DiagnosticsInteractor(val diagnosticsRepository: DiagnosticsRepository)
