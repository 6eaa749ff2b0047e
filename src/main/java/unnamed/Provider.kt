/*
 * Supplies a TreeNode on demand through a single method.
 */
package unnamed

interface Provider {
    fun provide(): TreeNode
}
