/*
 * Marker interface with one type parameter; ProfileSaver implements it for Profile.
 */
package app.vpn

interface TableSpec<T> {
}
