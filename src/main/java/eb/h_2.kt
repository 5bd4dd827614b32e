package eb

import com.google.firebase.components.Component

/** A component in the dependency graph sortComponentsTopologically builds: what it needs (b) and what needs it (c). */
class h_2(val a: Component<*>) {
    val b: MutableSet<h_2> = HashSet()
    val c: MutableSet<h_2> = HashSet()
}
