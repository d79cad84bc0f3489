/*
 * Immutable holder for an id, a full name and an age string, compared by value. Two instances with
 * the same three fields are equal and hash alike.
 */
package co.jalrovex.profiklinik.presentation.models

class RelativeModel(
    val id: Int,
    val fullName: String,
    val age: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeModel) return false
        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (age != other.age) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with id and folds in the other fields with the multiplier 31, using the
        // same fields that equals compares.
        var result = id
        result = 31 * result + fullName.hashCode()
        result = 31 * result + age.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelativeModel(id=$id, fullName=$fullName, age=$age)"
    }

}
