package co.jalrovex.profiklinik.data.mapper

import co.jalrovex.profiklinik.data.PriceNetworkModel
import co.jalrovex.profiklinik.domain.PriceEntity

class PriceMapper {

    /**
     * Converting to Double before dividing keeps the fraction: 2050 gives 20.5, where integer
     * division would give 20.
     */
    fun map(price: PriceNetworkModel): PriceEntity =
        PriceEntity(
            price.id,
            price.categoryId,
            price.title.orEmpty(),
            price.kind.orEmpty(),
            //priceNetwork Model, price value uses without logical delimiter (for example 2000 instead of 20.00)
            price.price.toDouble() / 100,
            price.appointmentDurationSeconds
        )
}
