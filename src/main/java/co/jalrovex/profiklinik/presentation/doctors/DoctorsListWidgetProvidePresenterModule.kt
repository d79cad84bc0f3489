/*
 * Binds fixed values that the presenter's injection asks for: category id 0, the DIAGNOSTIC
 * specialty, the category name and telemedicine set to false.
 */
package co.jalrovex.profiklinik.presentation.doctors

import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.toothpick.CategoryId
import co.jalrovex.profiklinik.toothpick.CategoryName
import co.jalrovex.profiklinik.toothpick.ForTelemedicine
import toothpick.config.Module

class DoctorsListWidgetProvidePresenterModule(view: DoctorsListWidget) : Module() {
    init {
        // PrimitiveWrapper is bound twice, so each binding is keyed by its qualifier class.
        bind(PrimitiveWrapper::class.java).withName(CategoryId::class.java).toInstance(PrimitiveWrapper(0))
        bind(SpecialtyType::class.java).toInstance(SpecialtyType.DIAGNOSTIC)
        bind(String::class.java).withName(CategoryName::class.java).toInstance("")
        bind(PrimitiveWrapper::class.java).withName(ForTelemedicine::class.java).toInstance(PrimitiveWrapper(false))
    }
}
