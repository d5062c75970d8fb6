/*
 * Four version numbers; data-class equality compares all four, and no ordering is defined.
 */
package config

data class VersionInfo(val major: Int, val minor: Int, val patch: Int, val build: Int)
