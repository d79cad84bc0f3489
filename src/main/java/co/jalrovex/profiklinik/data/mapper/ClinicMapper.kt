/*
 * Converts a clinic network model into the domain Clinic, replacing a missing name, phones or lab
 * data with empty or false values.
 */
package co.jalrovex.profiklinik.data.mapper

import co.jalrovex.profiklinik.data.ClinicNetworkModel
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.entities.LabEntity
import co.jalrovex.profiklinik.domain.entities.Phone

class ClinicMapper(
    val labEntityMapper: LabEntityMapper
) {

    fun map(clinic: ClinicNetworkModel): Clinic = Clinic(
        clinic.id,
        clinic.name.orEmpty(),
        clinic.address,
        clinic.phones.orEmpty().map { Phone(it) },
        LabEntity(
            clinic.lab?.screenAvailable == true,
            clinic.lab?.screenText.orEmpty(),
            Phone(clinic.lab?.phone.orEmpty())
        )
    )


}
