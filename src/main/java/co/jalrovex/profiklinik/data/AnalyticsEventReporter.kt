/*
 * Lists the analytics events the app can report, one method per user action. Most methods take the
 * user's city, which may be null. Some also take a doctor, category or diagnostic name, or a
 * search query.
 */
package co.jalrovex.profiklinik.data

interface AnalyticsEventReporter {
    fun reportFirstAppOpen()

    fun reportRegistration(city: String?)

    fun reportLogin()

    fun reportOpenRecordList(city: String?)

    fun reportDoctorRecordCreate(city: String?, doctorName: String)

    fun reportDoctorScreenOpen(city: String?, doctorName: String)

    fun reportClinicOpen(city: String?)

    fun reportClinicCategoryOpen(city: String?, categoryName: String)

    fun reportDiagnosticOpen(city: String?)

    fun reportDiagnosticCategoryOpen(city: String?, categoryName: String)

    fun reportPriceListScreenOpen(city: String?)

    fun reportPriceListCategoryOpen(city: String?, categoryName: String)

    fun reportLabScreenOpen(city: String?)

    /**
     * Carries no city, like reportFirstAppOpen and reportLogin.
     */
    fun reportLabPhoneClick()

    fun reportDiagnosticScreenOpen(city: String?, diagnosticName: String)

    fun reportDiagnosticRecordOpen(city: String?, diagnosticName: String)

    fun reportDoctorRecordOpen(city: String?, doctorName: String)

    fun reportPriceListSearch(city: String?, query: String)
}
