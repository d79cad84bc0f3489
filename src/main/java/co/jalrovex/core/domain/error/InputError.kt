/*
 * IOException carrying the names of invalid input fields, which are listed in its message.
 */
package co.jalrovex.core.domain.error

import java.io.IOException

class InputError(val fields: List<String>) : IOException() {

    override val message: String?
        get() = "Wrong input on fields: $fields"
}
