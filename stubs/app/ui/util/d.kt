// Stands in for ConstraintLayout's ConstraintWidget: j/k the horizontal/vertical resolution (-1 unknown,
// 2 direct), O the dimension behaviours (1 fixed, 2 wrap, 3 match constraint, 4 match parent),
// D E F G H the left, top, right, bottom and baseline anchors, U/V x/y, Q/R width/height, X/Y the
// minimum width/height, W the baseline distance, c0 the visibility (8 gone).
package app.ui.util

open class d {
    var j = -1
    var k = -1
    val O = intArrayOf(1, 1)
    val D = c_2()
    val E = c_2()
    val F = c_2()
    val G = c_2()
    val H = c_2()
    var U = 0
    var V = 0
    var Q = 0
    var R = 0
    var X = 0
    var Y = 0
    var W = 0
    var c0 = 0
}
