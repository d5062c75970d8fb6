// Stands in for ConstraintLayout's ConstraintAnchor: g the margin, i its solver variable.
package app.ui.util

class c_2 {
    var g = 0
    var i = z1.c_2.a_2()
}
