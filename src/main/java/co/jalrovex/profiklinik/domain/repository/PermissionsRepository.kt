/*
 * Contract for requesting runtime permissions as a stream and checking synchronously whether they
 * are granted.
 */
package co.jalrovex.profiklinik.domain.repository

import com.vanniktech.rxpermission.Permission

import io.reactivex.Observable

interface PermissionsRepository {

    fun requestPermissions(vararg permissions: String): Observable<Permission>

    fun isPermissionsGranted(vararg permissions: String): Boolean
}
