/*
 * Holds a deep-link payload plus a handled flag that defaults to false; an empty link carries any
 * Type, while a relative sign-up is always RELATIVE_APPOINTMENTS.
 */
package co.jalrovex.profiklinik.presentation

data class DeepLinkModel(val content: DeepLinkContent, val handled: Boolean = false) {
  sealed class DeepLinkContent(open val type: Type) {
    data class EmptyDeepLink(override val type: Type) : DeepLinkContent(type)
    data class RelativeSignUp(
      val relativeId: Int,
      val relativeName: String
    ) : DeepLinkContent(Type.RELATIVE_APPOINTMENTS)
  }

  enum class Type {
    HISTORY,
    ONLINE_APPOINTMENTS,
    RELATIVE_APPOINTMENTS,
    PROFILE
  }
}
