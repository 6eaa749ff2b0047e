/*
 * An empty interface with an empty companion object; it declares no members.
 */
package unnamed

interface Constants {
    companion object
}
