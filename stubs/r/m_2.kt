// Stands in for Compose's internal ComplexDouble.
package r

data class m_2(val real: Double, val imaginary: Double)
