/*
 * An ImageView that, once it has a nonzero measured size and a non-empty image list, picks the
 * Image whose pixel area is closest to its own and loads that URL with Picasso. Both setImages and
 * every onMeasure trigger this choice, so images set before layout still load once measuring
 * happens.
 */
package co.jalrovex.profiklinik.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView

import co.jalrovex.profiklinik.domain.Image

import com.squareup.picasso.Picasso

import kotlin.math.abs

class CustomImageView(
    context: Context?,
    attrs: AttributeSet?,
) : ImageView(context, attrs) {

    private val images: MutableList<Image> = mutableListOf()
    private var image: Image? = null
    val selectedImage: String?
        get() = image?.url

    fun loadImage() {
        if (images.isNotEmpty() && measuredHeight != 0 && measuredWidth != 0) {
            val picasso = Picasso.get()
            var bestImage: Image = images[0]
            var bestImageDelta = Int.MAX_VALUE
            val availableSpace = measuredHeight * measuredWidth
            // Strict less-than keeps the earlier, smaller image on ties, since the list is sorted
            // by area. For example, a 100x100 view (10000) prefers 80x80 (delta 3600) over 120x120
            // (delta 4400).
            images.forEach {
                val difference = abs(availableSpace - it.width * it.height)
                if (difference < bestImageDelta) {
                    bestImage = it
                    bestImageDelta = difference
                }
            }
            Log.d("CustomImageView", "BestMatch: W${bestImage.width}H${bestImage.height}")
            image = bestImage
            picasso.load(bestImage.url).into(this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        loadImage()
    }

    fun setImages(images: List<Image>) {
        this.images.clear()
        this.images.addAll(images.asSequence().sortedBy { it.width * it.height }.toList())

        loadImage()
    }
}
