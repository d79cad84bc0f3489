/*
 * Bundles an analytics event reporter with an Android context and defines no methods.
 */
package co.jalrovex.profiklinik.domain.interactor

import android.content.Context

import co.jalrovex.profiklinik.data.AnalyticsEventReporter

class UnauthorizedAnalyticsInteractor(
        val analyticsEventReporter: AnalyticsEventReporter,
        val context: Context
)
