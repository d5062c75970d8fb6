// Stands in for Compose's Font; a_2 for its ResourceLoader.
package q1

class c_2 {
    interface a_2
}
