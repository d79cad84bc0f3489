/*
 * Empty class with no members or behavior of its own.
 */
package co.jalrovex.core.data.cache

class FileManager
