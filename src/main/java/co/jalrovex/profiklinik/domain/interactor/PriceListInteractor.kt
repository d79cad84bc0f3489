/*
 * Holds a PriceListRepository as its only state and declares no methods.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.repository.PriceListRepository

class PriceListInteractor(val priceListRepository: PriceListRepository)
