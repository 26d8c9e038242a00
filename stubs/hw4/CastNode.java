// Stand-in for the compiler framework's hw4 package.
package hw4;

import hw3.AbstractNode;

/** A cast: its target type node, then the operand. */
public class CastNode extends AbstractNode {
	public CastNode(AbstractNode typeNode, AbstractNode operand) {
		super(typeNode, operand);
	}
	public AbstractNode getAssignTypeNode() {
		return getChild();
	}
}
