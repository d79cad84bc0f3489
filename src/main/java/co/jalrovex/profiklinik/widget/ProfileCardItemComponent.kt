/*
 * A card row inflated from component_profile_card_item. Its title and divider visibility come from
 * XML attributes, and its content text is set in code through setContent.
 */
package co.jalrovex.profiklinik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.jalrovex.profiklinik.R

class ProfileCardItemComponent(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private var cardTitleText: TextView
    private var cardContentText: TextView
    private var dividerCard: View

    init {
        inflate(context, R.layout.component_profile_card_item, this)
        cardTitleText = findViewById(R.id.tvTitleProfileCard)
        cardContentText = findViewById(R.id.tvContentProfileCard)
        dividerCard = findViewById(R.id.dividerProfileCard)

        // hiddenDivider defaults to false, so the divider shows unless the attribute is set. A
        // missing title attribute leaves the title empty. recycle must follow the reads.
        context.obtainStyledAttributes(attrs, R.styleable.ProfileCardItemComponent).apply {
            if (getBoolean(R.styleable.ProfileCardItemComponent_hiddenDivider, false)) {
                dividerCard.visibility = View.GONE
            }
            cardTitleText.text = getString(R.styleable.ProfileCardItemComponent_title)
            recycle()
        }
    }

    fun setContent(text: String?) {
        cardContentText.text = text
    }
}
