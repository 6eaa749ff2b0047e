/*
 * Empty marker type that identifies a permission request to listeners.
 */
package com.common.withdraw.permission.easypermission;

public interface PermissionRequest {
}
