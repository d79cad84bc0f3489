/*
 * Holds a PermissionsRepository as its only state and declares no methods.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.repository.PermissionsRepository

class PermissionsInteractor(val permissionsRepository: PermissionsRepository)
