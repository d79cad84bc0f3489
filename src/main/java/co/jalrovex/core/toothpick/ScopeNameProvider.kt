/*
 * Interface with one method that returns a scope name string.
 */
package co.jalrovex.core.toothpick

interface ScopeNameProvider {
    fun provideScopeName(): String
}
