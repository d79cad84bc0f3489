/*
 * Turns the fragment's arguments into named Toothpick bindings for category id, specialty type,
 * category name and telemedicine flag, which the presenter's scope resolves.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.toothpick.CategoryId
import co.jalrovex.profiklinik.toothpick.CategoryName
import co.jalrovex.profiklinik.toothpick.ForTelemedicine

import toothpick.config.Module

class DoctorsListFragmentProvidePresenterModule(fragment: DoctorsListFragment) : Module() {
    init {
        // With no arguments bundle the wrapper holds null; with a bundle but no key it holds 0.
        bind(PrimitiveWrapper::class.java).withName(CategoryId::class.java).toInstance(
                PrimitiveWrapper(fragment.arguments?.getInt("category_id"))
        )
        // A missing or false "is_doctor" argument binds DIAGNOSTIC.
        bind(SpecialtyType::class.java).toInstance(
                if (fragment.arguments?.getBoolean("is_doctor") == true) SpecialtyType.DOCTOR else SpecialtyType.DIAGNOSTIC
        )
        // A missing key gives "", but a missing bundle binds null.
        bind(String::class.java).withName(CategoryName::class.java).toInstance(fragment.arguments?.getString("category_name", ""))
        bind(PrimitiveWrapper::class.java).withName(ForTelemedicine::class.java).toInstance(
                PrimitiveWrapper(fragment.arguments?.getBoolean("is_telemed"))
        )
    }
}
