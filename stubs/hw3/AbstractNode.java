// Stand-in for the compiler framework's hw3 package.
package hw3;

/** A tree node: first child, next sibling, number and type. */
public class AbstractNode {
	private static int count = 0;
	private final int num = ++count;
	private AbstractNode child, sib;
	private Type type;

	public AbstractNode(AbstractNode... kids) {
		for (int i = kids.length - 1; i >= 0; i--) {
			kids[i].sib = child;
			child = kids[i];
		}
	}
	public AbstractNode getChild() {
		return child;
	}
	public AbstractNode getSib() {
		return sib;
	}
	public int getNodeNum() {
		return num;
	}
	public Type getNodeType() {
		return type;
	}
	public void setNodeType(Type t) {
		type = t;
	}
	public void accept(NodeVisitor v) {
		v.visit(this);
	}
	public String toString() {
		return "#" + num + " " + getClass().getSimpleName();
	}
	/** The node and its subtree, one node a line, each with its type. */
	public String dump() {
		return dump("");
	}
	private String dump(String indent) {
		String s = indent + this + " : " + type;
		for (AbstractNode c = child; c != null; c = c.sib)
			s += "\n" + c.dump(indent + "  ");
		return s;
	}
}
