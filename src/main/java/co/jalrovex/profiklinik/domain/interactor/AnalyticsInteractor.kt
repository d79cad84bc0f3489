package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.data.AnalyticsEventReporter
import co.jalrovex.profiklinik.domain.repository.ProfileRepository

class AnalyticsInteractor(
    val profileRepository: ProfileRepository,
    val analyticsEventReporter: AnalyticsEventReporter
) {

    fun provideCity(): String? {
        // Returns the profile's city name, or null when there is no profile info or no city.
        return profileRepository.profileInfo()?.city?.name
    }
}
