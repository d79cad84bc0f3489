/*
 * Converts a doctor network model into the domain Doctor. It builds a display name and scales the
 * consultation price down from whole minor units.
 */
package co.jalrovex.profiklinik.data.mapper

import co.jalrovex.profiklinik.data.DoctorNetworkModel
import co.jalrovex.profiklinik.domain.Doctor
import co.jalrovex.profiklinik.domain.Image

class DoctorMapper() {

    fun map(doctor: DoctorNetworkModel): Doctor =
        Doctor(
            doctor.id,
            doctor.nickname ?: "${doctor.lastName} ${doctor.firstName ?: ""} ${doctor.middleName ?: ""}",
            "",
            doctor.description,
            null,
            doctor.image?.sizes.orEmpty().map { Image(it.url, it.width, it.height) },
            doctor.onlineConsultPrice?.let {
                // Price returns without double delimiter (for example 20000 instead of 200.00)
                it.toDouble() / 100
            }
        )
}
