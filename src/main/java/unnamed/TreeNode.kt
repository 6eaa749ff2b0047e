/*
 * Base for tree nodes that expose their child nodes as a list.
 */
package unnamed

abstract class TreeNode {
    abstract fun getChildren(): List<TreeNode>
}
