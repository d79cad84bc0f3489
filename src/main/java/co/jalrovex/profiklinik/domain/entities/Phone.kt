/*
 * Wraps a raw phone string and formats eleven-digit values for display.
 */
package co.jalrovex.profiklinik.domain.entities

data class Phone(val phone: String) {

    fun formatPhone(): String {
        // Any other length, such as a ten-digit string, is returned unchanged.
        if (phone.length != 11) {
            return phone
        }
        // Drops the first digit and groups the rest, so 89161234567 becomes +7 (916) 123-45-67.
        return StringBuilder()
            .append("+7 (")
            .append(phone.substring(1, 4))
            .append(") ")
            .append(phone.substring(4, 7))
            .append("-")
            .append(phone.substring(7, 9))
            .append("-")
            .append(phone.substring(9, 11))
            .toString()
    }
}
