/*
 * Picks the relative whose id matches the given one; first throws NoSuchElementException if none
 * matches.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.entities.RelativeEntity

import io.reactivex.functions.Function

class RelativeByIdMapper(private val id: Int) : Function<List<RelativeEntity>, RelativeEntity> {

    override fun apply(relatives: List<RelativeEntity>) = relatives.first { it.id == id }
}
