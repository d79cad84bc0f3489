/*
 * Formats string resources through the held Context and passes the format arguments on unchanged.
 */
package co.jalrovex.core.presentation

import android.content.Context
import androidx.annotation.StringRes

class ResourceManager(val context: Context) {
    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
