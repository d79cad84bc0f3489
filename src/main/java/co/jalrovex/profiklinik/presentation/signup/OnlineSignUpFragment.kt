/*
 * Reuses SignUpFragment's dialog. After super.onViewCreated fills the header, it overwrites the
 * title and caption from the "title" and "caption" arguments, and a missing argument leaves that
 * text empty.
 */
package co.jalrovex.profiklinik.presentation.signup

import android.os.Bundle
import android.view.View
import android.widget.TextView

import co.jalrovex.profiklinik.R

class OnlineSignUpFragment : SignUpFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvSignUpTitle).text = arguments?.getString("title")
        view.findViewById<TextView>(R.id.tvSignUpCaption).text = arguments?.getString("caption")
    }
}
