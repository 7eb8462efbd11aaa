package app.permission

/** The permissions a settings round trip asks for again. */
class PermissionBuilder(@JvmField val items: Set<String>)
