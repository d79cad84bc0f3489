/*
 * Builds a HistoryEpoxyModel_, runs the builder block on it, then adds it to the collector.
 */
package co.jalrovex.profiklinik.presentation.personal.history.adapter

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.historyEpoxyModel(modelInitializer: HistoryEpoxyModelBuilder.() -> Unit) {
    add(
        HistoryEpoxyModel_().apply {
            modelInitializer()
        }
    )
}
