/*
 * Holds clinic, specialty, doctor and status mappers as properties, with no mapping function of
 * its own.
 */
package co.jalrovex.profiklinik.data.mapper

class AppointmentMapper(
        val clinicMapper: ClinicMapper,
        val specialtyMapper: SpecialtyMapper,
        val doctorMapper: DoctorMapper,
        val appointmentStatusMapper: AppointmentStatusMapper
)
