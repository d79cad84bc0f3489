package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.repository.RelativesRepository

class RelativesInteractor(val relativesRepository: RelativesRepository) {

    /**
     * Passes straight through to the repository, with no caching or mapping.
     */
    fun getRelativesList() = relativesRepository.getRelativesList()
}
