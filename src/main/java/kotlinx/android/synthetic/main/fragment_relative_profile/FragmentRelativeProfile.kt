/*
 * Typed lookups of the relative's profile screen, resolved again on every read through
 * requireView(). tvGender and tvBirthday are the app's ProfileCardItemComponent widgets, not
 * TextViews.
 */
package kotlinx.android.synthetic.main.fragment_relative_profile

import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.widget.ErrorComponent
import co.jalrovex.profiklinik.widget.ProfileCardItemComponent

/**
 * A ConstraintLayout Group, whose visibility applies to all the views it references together.
 */
val Fragment.groupRelativeInfo: Group get() = requireView().findViewById(R.id.groupRelativeInfo)
val Fragment.componentError: ErrorComponent get() = requireView().findViewById(R.id.componentError)
val Fragment.pbProgress: ProgressBar get() = requireView().findViewById(R.id.pbProgress)
val Fragment.tvGender: ProfileCardItemComponent get() = requireView().findViewById(R.id.tvGender)
val Fragment.tvBirthday: ProfileCardItemComponent get() = requireView().findViewById(R.id.tvBirthday)
