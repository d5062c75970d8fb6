// Stands in for Compose's VerbatimTtsAnnotation: a is the verbatim text.
package m1

class t_2(val a: String) : s_2()
