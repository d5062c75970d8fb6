// Stands in for the package-private exception of Lottie's JSON reader for malformed input.
package q5

/**
 * Carries no message, unlike Lottie's.
 */
class b_2 : java.io.IOException()
