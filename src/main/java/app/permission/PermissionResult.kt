package app.permission

/** The answer of a permission request: whether every permission asked for was granted (isGranted). */
typealias PermissionResult = Boolean
