package com.beldetro.chatuikit.shared.permission.listener;

import java.util.List;

/**
 * Stand-in for the chat UI kit's permission callback (the kit is not served here): the granted and denied permissions.
 */
public interface PermissionResultListener {
    void permissionResult(List<?> granted, List<?> denied);
}
