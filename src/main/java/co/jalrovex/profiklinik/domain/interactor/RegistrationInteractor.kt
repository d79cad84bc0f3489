/*
 * Declares an empty class with no constructor parameters, state or methods.
 */
package co.jalrovex.profiklinik.domain.interactor

class RegistrationInteractor()
