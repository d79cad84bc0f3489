/*
 * Singleton-scoped class that constructs a Gson instance when it is created.
 */
package co.jalrovex.core.data.cache

import com.google.gson.Gson

import javax.inject.Singleton

@Singleton
class Serializer {
    init {
        Gson()
    }
}
