/*
 * Requests a list of Android runtime permissions one at a time from Compose.
 * rememberMultiplePermissions builds the object and calls Initialize during composition, which
 * drops already-granted permissions and registers one launcher per remaining permission. launch()
 * then starts the first pending request, and each result callback launches the next until the
 * pending list empties and the completion callback runs. Initialize must run before launch, since
 * launch calls the completion callback that Initialize assigns.
 */
package com.lanlalix.engine.presentation.common.components

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

class CheckPermissions(
    private val context: Context
) {
    private val requests = mutableListOf<PermissionLauncher>()
    /**
     * Holds the permissions not yet answered, in input order; the first entry is always the one
     * requested next.
     */
    private var permissionsPending = mutableListOf<String>()

    /**
     * Becomes true once every permission has been answered, because a denial also removes its
     * entry from the pending list.
     */
    val allPermissionsGranted get() = permissionsPending.isEmpty()

    private lateinit var onAllPermissionsGuaranteed: () -> Unit

    @Composable
    fun Initialize(
        permissions: List<String>,
        onPermissionDenied: (String) -> Unit = {},
        onAllPermissionsGuaranteed: () -> Unit
    ) {
        this.onAllPermissionsGuaranteed = onAllPermissionsGuaranteed
        permissionsPending = permissions.toMutableList()

        permissions.toMutableList().forEach { permission ->
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                // A granted permission gets no launcher, so launch never requests it.
                permissionsPending.remove(permission)
            } else {
                val request = rememberLauncherForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { granted ->
                    if (!granted) {
                        onPermissionDenied(permission)
                    }
                    // A denied permission also leaves the pending list, so completion fires after
                    // all permissions are answered, not only after all are granted.
                    permissionsPending.remove(permission)
                    if (permissionsPending.isEmpty()) {
                        this.onAllPermissionsGuaranteed()
                    } else {
                        // The platform serves one request at a time, so each answer launches the
                        // next pending one.
                        val next = requests.first { it.permission == permissionsPending.first() }
                        next.request.launch(next.permission)
                    }
                }

                requests.add(PermissionLauncher(request, permission))
            }
        }
    }

    data class PermissionLauncher(
        val request: ManagedActivityResultLauncher<String, Boolean>,
        val permission: String
    )

    fun launch() {
        /**
         * Iterates over a copy so entries can be removed from requests during the loop. For
         * example, with pending [CAMERA, RECORD_AUDIO] and CAMERA granted in the meantime, CAMERA
         * is dropped, RECORD_AUDIO becomes first and is launched in the same pass.
         */
        requests.toMutableList().forEach {
            if (ContextCompat.checkSelfPermission(context, it.permission) == PackageManager.PERMISSION_GRANTED) {
                requests.remove(it)
                permissionsPending.remove(it.permission)
            } else if (it.permission == permissionsPending.firstOrNull()) {
                // Only the first pending request is launched here; the answer launches the next.
                it.request.launch(it.permission)
            }
        }

        /**
         * Completion runs here only when nothing needs asking; otherwise the last result callback
         * calls it.
         */
        if (requests.isEmpty()) {
            onAllPermissionsGuaranteed()
        }
    }
}

@Composable
fun rememberMultiplePermissions(
    permissions: List<String>,
    onPermissionDenied: (String) -> Unit = {},
    onAllPermissionsGuaranteed: () -> Unit
): CheckPermissions {
    val context = LocalContext.current
    val multiplePermission = CheckPermissions(context)

    multiplePermission.Initialize(
        permissions = permissions,
        onAllPermissionsGuaranteed = onAllPermissionsGuaranteed,
        onPermissionDenied = onPermissionDenied
    )

    return multiplePermission
}
