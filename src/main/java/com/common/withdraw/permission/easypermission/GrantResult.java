package com.common.withdraw.permission.easypermission;

/**
 * The outcome of one permission in a request.
 */
public enum GrantResult {
    /**
     * There are only two outcomes; anything not granted counts as DENIED.
     */
    GRANT,
    DENIED
}
