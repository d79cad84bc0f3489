/*
 * Read and write access to the auth token, which may be null.
 */
package co.jalrovex.network

interface AuthHolder {
    
    var token: String?
}
