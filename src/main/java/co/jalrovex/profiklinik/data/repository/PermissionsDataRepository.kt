/*
 * Wraps RealRxPermission for Android runtime permissions. It offers a synchronous check that all
 * named permissions are granted, and a stream of results for each permission request.
 */
package co.jalrovex.profiklinik.data.repository

import android.content.Context

import co.jalrovex.profiklinik.domain.repository.PermissionsRepository

import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RealRxPermission

import io.reactivex.Observable

class PermissionsDataRepository(private val context: Context) : PermissionsRepository {
    override fun isPermissionsGranted(vararg permissions: String): Boolean {
        // all returns true for an empty vararg and stops at the first permission not granted.
        return permissions.all {
            RealRxPermission.getInstance(context).isGranted(it)
        }
    }

    override fun requestPermissions(vararg permissions: String): Observable<Permission> {
        val rxPermission = RealRxPermission.getInstance(context)
        // requestEach emits a separate Permission result for each requested name rather than one
        // combined result.
        return rxPermission.requestEach(*permissions)
    }
}
