// Stands in for Compose's TtsAnnotation.
package m1

abstract class s_2
