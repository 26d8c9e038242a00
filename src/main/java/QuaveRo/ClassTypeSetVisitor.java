package QuaveRo;

import hw3.AbstractNode;
import hw3.NodeVisitor;
import hw3.Type;

import hw4.AssignTypeRequiring;
import hw4.BinaryComputeIsh;
import hw4.BoolTypeProducing;
import hw4.CastNode;
import hw4.ClassDeclaring;
import hw4.FieldReferencing;
import hw4.FloatTypeProducing;
import hw4.IntTypeProducing;
import hw4.InvokeIsh;
import hw4.LocalReferencing;
import hw4.NewIsh;
import hw4.PrimType;
import hw4.RefType;
import hw4.ReturnIsh;
import hw4.StringTypeProducing;
import hw4.SymInfo;
import hw4.ThisIsh;
import hw4.TypeAsserting;
import hw4.UnaryComputeIsh;

/**
 * Set the type attribute of all the tree nodes to reflect the types of the
 * objects represented by that node.
 */
public class ClassTypeSetVisitor extends NodeVisitor {

	private Type classType;

	/**
	 * Diagnostics go to System.err (System.out should be reserved
	 * for actual program output).
	 */
	public ClassTypeSetVisitor() {
		setPrintStream(System.err);
	}

	/**
	 * Do any initialization needed and begin visiting.
	 * 
	 * @param n
	 *            The node to begin visiting at.
	 */
	public void perform(AbstractNode n) {
		n.accept(this);
	}

	public void defaultVisit(Object m) {
		visitChildren((AbstractNode) m);
	}
	public void visit(NewIsh n) {
		visitChildren((AbstractNode) n);
		// Children are typed before this node so their types are ready for checks above.
		setType(n, n.getType());
	}
	public void visit(ClassDeclaring n) {
		Type outer = classType;
		classType = new RefType(n.getName());
		visitChildren((AbstractNode) n);
		classType = outer;
	}
	public void visit(ThisIsh n) {
		// classType is null if no class has been visited yet.
		setType(n, classType);
	}
	/**
	 * Visit a Reference node. The type of a reference node is the
	 * declared type of its symbol.
	 * 
	 * @param n
	 *            The Reference node being visited.
	 */
	public void visit(LocalReferencing n) {
		// SymInfo is set by ClassSymtabVisitor, so that pass must run before this one; the
		// children of a reference are not visited.
		SymInfo sym = n.getSymInfo();
		if (sym != null) {
			setType(n, sym.getType());
		} else {
			err("null type" + n);
		}
	}
	public void visit(InvokeIsh n) {
		visitChildren((AbstractNode) n);
		setType(n, n.methodNode().getReturnType());
	}
	/**
	 * Visit a return node.
	 * 
	 * @param ish
	 *            The return node being visited.
	 */
	public void visit(ReturnIsh ish) {
		AbstractNode n = (AbstractNode) ish;
		visitChildren(n);
		if (n.getChild() != null ) {
			setType(ish, n.getChild().getNodeType());
		} else {
			// A return with no expression is typed Void.
			setType(ish, new PrimType ("Void"));
		}
	}
	public void visit(FieldReferencing n) {
		visitChildren((AbstractNode) n);
		setType(n, n.getResultingType());
	}
	public void visit(BoolTypeProducing n) {
		visitChildren((AbstractNode) n);
		setType(n, new PrimType ("Boolean"));
	}
	public void visit(IntTypeProducing n) {
		visitChildren((AbstractNode) n);
		setType(n, new PrimType ("Int"));
	}
	public void visit(FloatTypeProducing n) {
		visitChildren((AbstractNode) n);
		setType(n, new PrimType ("Float"));
	}
	public void visit(StringTypeProducing n) {
		visitChildren((AbstractNode) n);
		setType(n, new RefType ("java.lang.String"));
	}
	public void visit(TypeAsserting n) {
		visitChildren((AbstractNode) n);
		setType(n, n.getType());
	}
	/**
	 * Visit a unary computation node.
	 * 
	 * @param ish
	 *            The unary node being visited.
	 */
	public void visit(UnaryComputeIsh ish) {
		AbstractNode n = (AbstractNode) ish;
		visitChildren(n);
		setType(n, n.getChild().getNodeType());
	}
	public void visit(BinaryComputeIsh n) {
		visitBothSame((AbstractNode) n);
	}
	public void visit(CastNode n) {
		visitChildren(n);
		// A cast takes the type of its target type node, not of the operand.
		setType(n, n.getAssignTypeNode().getNodeType());
	}
	public void visit(AssignTypeRequiring n) {
		visitBothSame((AbstractNode) n);
	}

	/**
	 * Expects exactly two children, the operand on the left and its sibling on the right; used for
	 * both binary operators and assignments.
	 */
	public void visitBothSame(AbstractNode n) {
		visitChildren(n);
		AbstractNode lchild = n.getChild();
		AbstractNode rchild = lchild.getSib();
		if (!java.util.Objects.equals(lchild.getNodeType(), rchild.getNodeType())) {
			err("Semantic error at " + n.dump()
				+ ": assign requires same types"
				+ "\nLeft child:" + lchild.dump()
				+ "\nRight child:" + rchild.dump());
			}
		// Even after a mismatch the node takes the left type, so typing continues above it.
		setType(n, lchild.getNodeType());
	}

	/**
	 * Set the type of the node.
	 * 
	 * @param n1
	 *            The node whose type is to be set.
	 * @param t
	 *            The Type to set it to.
	 */
	public void setType(Object n1, Type t) {
		((AbstractNode) n1).setNodeType(t);
	}
}
