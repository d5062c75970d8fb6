// Stands in for Lottie's JSON reader under its R8 name.
package q5

typealias c_2 = com.airbnb.lottie.parser.moshi.JsonReader
