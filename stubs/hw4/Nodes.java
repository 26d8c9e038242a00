// Stand-in for the compiler framework's hw4 package: the nodes its parser would build.
package hw4;

import hw3.AbstractNode;

/**
 * Builds syntax trees by hand: each node class passes a label, a declared type and its children to
 * the shared Node base, which also keeps a settable symbol, and implements one of the hw4
 * interfaces. MethodDecl reads its params and body back as its first child and that child's
 * sibling. Invoke and FieldRef keep the declaration they point to, and FieldRef takes its
 * resulting type from that field.
 */
public class Nodes {
	/** A node with a name or text, a declared type and a symbol of its own. */
	public static class Node extends AbstractNode {
		private final String label;
		private final TypeAttrs type;
		private SymInfo sym;

		Node(String label, TypeAttrs type, AbstractNode... kids) {
			super(kids);
			this.label = label;
			this.type = type;
		}
		public String getName() {
			return label;
		}
		public TypeAttrs getType() {
			return type;
		}
		public SymInfo getSymInfo() {
			return sym;
		}
		public void setSymInfo(SymInfo s) {
			sym = s;
		}
		public String toString() {
			return super.toString() + (label == null ? "" : " " + label);
		}
	}
	public static class ClassDecl extends Node implements ClassDeclaring {
		public ClassDecl(String name, AbstractNode... members) {
			super(name, null, members);
		}
	}
	public static class FieldDecl extends Node implements FieldDeclaring {
		private final ModsAttrs mods;

		public FieldDecl(ModsAttrs mods, TypeAttrs type, String name) {
			super(name, type);
			this.mods = mods;
		}
		public ModsAttrs getMods() {
			return mods;
		}
	}
	/** Params is a plain AbstractNode holding LocalDecls. */
	public static class MethodDecl extends Node implements MethodDeclaring {
		public MethodDecl(TypeAttrs returnType, String name, AbstractNode params, Block body) {
			super(name, returnType, params, body);
		}
		public AbstractNode getParams() {
			return getChild();
		}
		public AbstractNode getBody() {
			return getChild().getSib();
		}
		public TypeAttrs getReturnType() {
			return getType();
		}
	}
	public static class LocalDecl extends Node implements LocalDeclaring {
		public LocalDecl(TypeAttrs type, String name) {
			super(name, type);
		}
	}
	public static class Block extends Node implements BlockIsh {
		public Block(AbstractNode... statements) {
			super(null, null, statements);
		}
	}
	public static class Ref extends Node implements LocalReferencing {
		public Ref(String id) {
			super(id, null);
		}
		public String getId() {
			return getName();
		}
	}
	public static class This extends Node implements ThisIsh {
		public This() {
			super(null, null);
		}
	}
	public static class New extends Node implements NewIsh {
		public New(RefType type, AbstractNode... args) {
			super(null, type, args);
		}
	}
	public static class TypeNode extends Node implements TypeAsserting {
		public TypeNode(TypeAttrs type) {
			super(type.toString(), type);
		}
	}
	public static class Invoke extends Node implements InvokeIsh {
		private final MethodDecl method;

		public Invoke(MethodDecl method, AbstractNode... args) {
			super(method.getName(), null, args);
			this.method = method;
		}
		public MethodDecl methodNode() {
			return method;
		}
	}
	public static class FieldRef extends Node implements FieldReferencing {
		private final FieldDecl field;

		public FieldRef(AbstractNode object, FieldDecl field) {
			super(field.getName(), null, object);
			this.field = field;
		}
		public TypeAttrs getResultingType() {
			return field.getType();
		}
	}
	public static class Return extends Node implements ReturnIsh {
		public Return(AbstractNode... value) {
			super(null, null, value);
		}
	}
	public static class BoolLit extends Node implements BoolTypeProducing {
		public BoolLit(String text) {
			super(text, null);
		}
	}
	public static class IntLit extends Node implements IntTypeProducing {
		public IntLit(String text) {
			super(text, null);
		}
	}
	public static class FloatLit extends Node implements FloatTypeProducing {
		public FloatLit(String text) {
			super(text, null);
		}
	}
	public static class StringLit extends Node implements StringTypeProducing {
		public StringLit(String text) {
			super(text, null);
		}
	}
	public static class Unary extends Node implements UnaryComputeIsh {
		public Unary(String op, AbstractNode operand) {
			super(op, null, operand);
		}
	}
	public static class Binary extends Node implements BinaryComputeIsh {
		public Binary(String op, AbstractNode left, AbstractNode right) {
			super(op, null, left, right);
		}
	}
	public static class Assign extends Node implements AssignTypeRequiring {
		public Assign(AbstractNode left, AbstractNode right) {
			super("=", null, left, right);
		}
	}
}
