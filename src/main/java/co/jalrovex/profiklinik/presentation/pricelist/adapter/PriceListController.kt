/*
 * Builds the price list from two lists it owns: category rows, then a title row if there are
 * prices, then price rows, then a progress row while pricesLoading is true. Each setter copies its
 * input into its list and requests a rebuild, and so does changing pricesLoading.
 */
package co.jalrovex.profiklinik.presentation.pricelist.adapter

import co.jalrovex.profiklinik.domain.PriceCategoryEntity
import co.jalrovex.profiklinik.presentation.PriceModel
import co.jalrovex.profiklinik.presentation.global.adapter.PageProgressEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

class PriceListController(
    private val categoryClickListener: (Int) -> Unit,
    private val pageLoadListener: () -> Unit,
    private val showCategory: Boolean
) : EpoxyController() {
    @AutoModel
    lateinit var priceTitle: PriceTitleEpoxyModel_

    @AutoModel
    lateinit var pageProgress: PageProgressEpoxyModel_

    /**
     * Any assignment triggers a rebuild, even one with the same value, so the progress row appears
     * or disappears.
     */
    var pricesLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    private val categories: MutableList<PriceCategoryEntity> = mutableListOf()
    private val prices: MutableList<PriceModel> = mutableListOf()

    override fun buildModels() {
        categories.forEach { category ->
            CategoryEpoxyModel_()
                .id(category.id)
                .categoryId(category.id)
                .clickListener(categoryClickListener)
                .name(category.title)
                .addTo(this)
        }

        priceTitle.addIf(prices.isNotEmpty(), this)

        // Each row's category is null when showCategory is false or the price has no category, and
        // a null category hides the row's label.
        prices.forEach { price ->
            PriceEpoxyModel_()
                .id(price.id)
                .name(price.title)
                .price(price.price)
                .category(price.category?.takeIf { showCategory }?.title)
                .onBind { _, _, position ->
                    // Ask for the next page once the last price is bound; the header row stands
                    // before the prices
                    if (position == categories.size + prices.size) {
                        // With 2 categories and 3 prices, rows 0–1 are categories, row 2 is the
                        // title and rows 3–5 are prices, so the check matches at 5 = 2 + 3.
                        pageLoadListener.invoke()
                    }
                }
                .addTo(this)
        }

        pageProgress.addIf(pricesLoading, this)
    }

    fun setCategories(categories: List<PriceCategoryEntity>) {
        this.categories.clear()
        this.categories.addAll(categories)
        requestModelBuild()
    }

    fun setPrices(prices: List<PriceModel>) {
        this.prices.clear()
        this.prices.addAll(prices)
        requestModelBuild()
    }
}
