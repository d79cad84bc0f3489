/*
 * Sends each user action to two analytics backends under the same event name. Yandex Metrica is
 * reached through its static API and Firebase Analytics through the injected instance. Most
 * methods start from baseJsonObject and baseBundle, which carry the optional city, and may add one
 * more attribute. They then pass the JSON as a string to Yandex and the Bundle to Firebase. The
 * JSON and the Bundle use the same keys, so both backends see matching attributes.
 */
package co.jalrovex.profiklinik.data

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.yandex.metrica.YandexMetrica

/**
 * Only Firebase is injected. The Yandex calls are static and depend on the global activation done
 * at app start.
 */
class AnalyticsEventReporterImpl(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsEventReporter {
    /**
     * Goes only to Yandex Metrica, with no attributes. Firebase gets no first-open event from this
     * class.
     */
    override fun reportFirstAppOpen() {
        YandexMetrica.reportEvent("first_open")
    }

    override fun reportRegistration(city: String?) {
        YandexMetrica.reportEvent("registration", baseJsonObject(city).toString())
        firebaseAnalytics.logEvent("registration", baseBundle(city))
    }

    /**
     * Has no attributes. Yandex gets the bare event name and Firebase an empty Bundle.
     */
    override fun reportLogin() {
        YandexMetrica.reportEvent("login")
        firebaseAnalytics.logEvent("login", Bundle())
    }

    override fun reportOpenRecordList(city: String?) {
        YandexMetrica.reportEvent("open_recordlist", baseJsonObject(city).toString())
        firebaseAnalytics.logEvent("open_recordlist", baseBundle(city))
    }

    /**
     * With city "Kazan" and doctorName "D", Yandex gets {"city":"Kazan","doctor_name":"D"}.
     * Firebase gets a Bundle with the same two keys. With a null city, only doctor_name is sent.
     */
    override fun reportDoctorRecordCreate(city: String?, doctorName: String) {
        YandexMetrica.reportEvent(
            "record_create_doctor",
            baseJsonObject(city).apply {
                addProperty("doctor_name", doctorName)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "record_create_doctor",
            baseBundle(city).apply {
                putString("doctor_name", doctorName)
            })
    }

    override fun reportDoctorScreenOpen(city: String?, doctorName: String) {
        YandexMetrica.reportEvent(
            "open_doctor_screen",
            baseJsonObject(city).apply {
                addProperty("doctor_name", doctorName)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "open_doctor_screen",
            baseBundle(city).apply {
                putString("doctor_name", doctorName)
            })
    }

    override fun reportClinicOpen(city: String?) {
        YandexMetrica.reportEvent("open_clinic", baseJsonObject(city).toString())
        firebaseAnalytics.logEvent("open_clinic", baseBundle(city))
    }

    override fun reportClinicCategoryOpen(city: String?, categoryName: String) {
        YandexMetrica.reportEvent(
            "open_category_clinic",
            baseJsonObject(city).apply {
                addProperty("category_name", categoryName)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "open_category_clinic",
            baseBundle(city).apply {
                putString("category_name", categoryName)
            })
    }

    override fun reportDiagnosticOpen(city: String?) {
        YandexMetrica.reportEvent("open_diagnostic", baseJsonObject(city).toString())
        firebaseAnalytics.logEvent("open_diagnostic", baseBundle(city))
    }

    override fun reportDiagnosticCategoryOpen(city: String?, categoryName: String) {
        YandexMetrica.reportEvent(
            "open_category_diagnostic",
            baseJsonObject(city).apply {
                addProperty("category_name", categoryName)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "open_category_diagnostic",
            baseBundle(city).apply {
                putString("category_name", categoryName)
            })
    }

    override fun reportPriceListScreenOpen(city: String?) {
        YandexMetrica.reportEvent("open_pricelist", baseJsonObject(city).toString())
        firebaseAnalytics.logEvent("open_pricelist", baseBundle(city))
    }

    /**
     * Same shape as the clinic and diagnostic category events; only the event name differs.
     */
    override fun reportPriceListCategoryOpen(city: String?, categoryName: String) {
        YandexMetrica.reportEvent(
            "open_pricelist_category",
            baseJsonObject(city).apply {
                addProperty("category_name", categoryName)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "open_pricelist_category",
            baseBundle(city).apply {
                putString("category_name", categoryName)
            }
        )
    }

    override fun reportLabScreenOpen(city: String?) {
        YandexMetrica.reportEvent("open_laboratory_screen", baseJsonObject(city).toString())
        firebaseAnalytics.logEvent("open_laboratory_screen", baseBundle(city))
    }

    /**
     * Like reportLogin, this sends no city or other attribute to either backend.
     */
    override fun reportLabPhoneClick() {
        YandexMetrica.reportEvent("laboratory_phone_click")
        firebaseAnalytics.logEvent("laboratory_phone_click", Bundle())
    }

    override fun reportDiagnosticScreenOpen(city: String?, diagnosticName: String) {
        YandexMetrica.reportEvent(
            "open_diagnostic_screen",
            baseJsonObject(city).apply {
                addProperty("diagnostic_name", diagnosticName)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "open_diagnostic_screen",
            baseBundle(city).apply {
                putString("diagnostic_name", diagnosticName)
            }
        )
    }

    override fun reportDiagnosticRecordOpen(city: String?, diagnosticName: String) {
        YandexMetrica.reportEvent(
            "open_record_diagnostic",
            baseJsonObject(city).apply {
                addProperty("diagnostic_name", diagnosticName)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "open_record_diagnostic",
            baseBundle(city).apply {
                putString("diagnostic_name", diagnosticName)
            }
        )
    }

    override fun reportDoctorRecordOpen(city: String?, doctorName: String) {
        YandexMetrica.reportEvent(
            "open_record_doctor",
            baseJsonObject(city).apply {
                addProperty("doctor_name", doctorName)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "open_record_doctor",
            baseBundle(city).apply {
                putString("doctor_name", doctorName)
            }
        )
    }

    /**
     * The query goes to both backends exactly as given, under the key search_query.
     */
    override fun reportPriceListSearch(city: String?, query: String) {
        YandexMetrica.reportEvent(
            "pricelist_search",
            baseJsonObject(city).apply {
                addProperty("search_query", query)
            }.toString()
        )
        firebaseAnalytics.logEvent(
            "pricelist_search",
            baseBundle(city).apply {
                putString("search_query", query)
            }
        )
    }

    /**
     * Returns a fresh object on every call, so each method's added attribute never leaks into
     * another event. A null city gives an empty object, which serializes to {}. A city of "Kazan"
     * gives {"city":"Kazan"}.
     */
    fun baseJsonObject(city: String?): JsonObject {
        return JsonObject().apply {
            // A null city is skipped rather than written, so the city key is simply absent.
            city?.let {
                addProperty("city", it)
            }
        }
    }

    /**
     * Mirrors baseJsonObject for Firebase. A null city leaves the Bundle empty, and a non-null
     * city is stored under the key city.
     */
    fun baseBundle(city: String?): Bundle {
        return Bundle().apply {
            city?.let {
                putString("city", it)
            }
        }
    }
}
