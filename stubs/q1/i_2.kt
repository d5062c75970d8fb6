// Stands in for Compose's GenericFontFamily: g is its name, e.g. "serif".
package q1

class i_2(val g: String)
