/*
 * Reports one permission's granted flag together with the request that asked for it.
 */
package com.common.withdraw.permission.easypermission;

public interface PermissionRequestListener {
    void onRequestResult(String permission, boolean result, PermissionRequest request);
}
