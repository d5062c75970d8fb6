// Stands in for ConstraintLayout's LinearSystem: l gives an anchor's variable, e fixes a variable's
// value; a_2 stands in for SolverVariable (a the fixed value, null while free).
package z1

class c_2 {
    class a_2 {
        var a: Int? = null
    }

    fun l(anchor: app.ui.util.c_2) = anchor.i

    /**
     * Only records the value, where LinearSystem adds an equation.
     */
    fun e(variable: a_2, value: Int) {
        variable.a = value
    }
}
