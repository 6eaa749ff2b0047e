/*
 * Receives, in one call, each requested permission's grant outcome keyed by permission name.
 */
package com.common.withdraw.permission.easypermission;

import java.util.Map;

public abstract class GrantResultCallback {
    public abstract void onResult(Map<String, GrantResult> permissionResults);
}
