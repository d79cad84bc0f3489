/*
 * Declares a mapper class with no constructor parameters or members.
 */
package co.jalrovex.profiklinik.data.mapper

class CategoryMapper
