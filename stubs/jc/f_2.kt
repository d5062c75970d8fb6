// Stands in for Okio's BufferedSource under its R8 name.
package jc

typealias f_2 = okio.BufferedSource
