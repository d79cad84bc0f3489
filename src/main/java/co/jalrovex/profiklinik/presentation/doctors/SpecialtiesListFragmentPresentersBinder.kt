/*
 * Supplies the fragment's single presenter field and builds its presenter in a short-lived
 * Toothpick scope. providePresenter opens application → "user_scope" → "binder_scope" and installs
 * a module mapping the fragment arguments to SpecialtyType and a ForTelemedicine-named
 * PrimitiveWrapper. It then resolves DoctorsContainerPresenter and closes "binder_scope". bind
 * casts the result back into the fragment's presenter field.
 */
package co.jalrovex.profiklinik.presentation.doctors

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.toothpick.ForTelemedicine
import toothpick.Toothpick
import toothpick.config.Module

class `SpecialtiesListFragment$$PresentersBinder` : PresenterBinder<SpecialtiesListFragment>()
{
    override fun getPresenterFields(): MutableList<PresenterField<SpecialtiesListFragment>>
    {
        val presenterBinders: MutableList<PresenterField<SpecialtiesListFragment>> = ArrayList()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    /**
     * Declared LOCAL with a null tag.
     */
    inner class presenterBinder : PresenterField<SpecialtiesListFragment>(
            "presenter", PresenterType.LOCAL, null,
            DoctorsContainerPresenter::class.java
    )
    {
        override fun bind(delegated: SpecialtiesListFragment, presenter: MvpPresenter<*>)
        {
            delegated.presenter = presenter as DoctorsContainerPresenter
        }

        override fun providePresenter(delegated: SpecialtiesListFragment): MvpPresenter<*>
        {
            val scope = Toothpick.openScopes(delegated.requireActivity().applicationContext, "user_scope", "binder_scope")
            scope.installModules(object : Module()
                                 {
                                     init
                                     {
                                         // A missing flag or a missing bundle yields DIAGNOSTIC.
                                         bind(SpecialtyType::class.java).toInstance(if (delegated.arguments?.getBoolean("is_doctors") == true) SpecialtyType.DOCTOR else SpecialtyType.DIAGNOSTIC)
                                         // Bundle.getBoolean gives false for an absent key. The
                                         // wrapped value is therefore null only when there is no
                                         // arguments bundle.
                                         bind(PrimitiveWrapper::class.java).withName(ForTelemedicine::class.java).toInstance(PrimitiveWrapper(delegated.arguments?.getBoolean("is_telemed")))
                                     }
                                 })
            val presenter = scope.getInstance(DoctorsContainerPresenter::class.java)
            // Closing the scope after the presenter is resolved drops these per-fragment bindings,
            // so the next call installs fresh ones.
            Toothpick.closeScope("binder_scope")
            return presenter
        }
    }
}
