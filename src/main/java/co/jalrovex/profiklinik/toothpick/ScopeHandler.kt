/*
 * Holds an Android Context, and AppModule binds it as one instance per scope.
 */
package co.jalrovex.profiklinik.toothpick

import android.content.Context

class ScopeHandler (
    val context: Context
)
