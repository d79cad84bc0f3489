/*
 * Toothpick qualifier annotation that tells apart injection bindings sharing one type.
 */
package co.jalrovex.profiklinik.toothpick

import javax.inject.Qualifier

@Qualifier
annotation class CategoryId
