/*
 * Converts a relative DTO into the domain RelativeEntity. It defaults missing name parts to empty
 * text, parses the birthday string and narrows the sex value to one of two genders.
 */
package co.jalrovex.profiklinik.data.mapper

import co.jalrovex.profiklinik.data.Sex
import co.jalrovex.profiklinik.data.remote.models.RelativeDTO
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.entities.RelativeEntity

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class RelativeEntityMapper {

    fun map(relative: RelativeDTO): RelativeEntity =
        with(relative) {
            RelativeEntity(
                id,
                phone,
                lastName.orEmpty(),
                firstName.orEmpty(),
                middleName.orEmpty(),
                LocalDate.parse(birthday, DateTimeFormat.forPattern("yyyy.MM.dd")),
                if (gender == Sex.MALE) Gender.MALE else Gender.FEMALE,
            )
        }
}
