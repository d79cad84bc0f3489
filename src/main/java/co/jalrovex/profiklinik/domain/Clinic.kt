/*
 * Describes a clinic with its name, optional address, phone list and associated lab.
 */
package co.jalrovex.profiklinik.domain

import co.jalrovex.profiklinik.domain.entities.LabEntity
import co.jalrovex.profiklinik.domain.entities.Phone

data class Clinic(
    val id: Int,
    val name: String,
    val address: String?,
    val phones: List<Phone>,
    val lab: LabEntity
)
