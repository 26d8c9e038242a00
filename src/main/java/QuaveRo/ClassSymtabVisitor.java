package QuaveRo;

import hw3.AbstractNode;
import hw3.NodeVisitor;

import hw4.BlockIsh;
import hw4.ClassDeclaring;
import hw4.FieldDeclaring;
import hw4.LocalDeclaring;
import hw4.LocalReferencing;
import hw4.MethodDeclaring;
import hw4.ModsAttrs;
import hw4.SymInfo;
import hw4.SymtabInterface;
import hw4.TypeAttrs;

/**
 * Visitor that enters declarations into the symbol table and resolves
 * references against it.
 */
public class ClassSymtabVisitor extends NodeVisitor {
	private SymtabInterface symtab;

	public ClassSymtabVisitor(SymtabInterface sym) {
		symtab = sym;
	}

	/**
	 * The default Visit method. Visit all the children.
	 * 
	 * @param n1
	 *            The AbstractNode being visited.
	 */
	public void defaultVisit(Object n1) {
		visitChildren((AbstractNode) n1);
		}
	/**
	 * The Visit method for local declaration nodes.
	 * 
	 * @param dcl
	 *            The local declaration node being visited.
	 */
	public void visit(LocalDeclaring dcl) {

		AbstractNode n1 = (AbstractNode) dcl;
		// Only a hit at the current nest level counts as a duplicate; hiding an outer name is
		// allowed.
		if (alreadyThere(dcl.getName())) {
			symtab.err(n1, "Error: Duplicate Local Declaration!");
			}
		else {
			symtab.out(n1, "Local dcl");
			// Info records the nest level when it is built, so it must be created at the level it
			// is entered into.
			symtab.enter(dcl.getName(), new Info(n1, null, dcl.getType()));
			// Right after enter, lookup returns the Info just stored for this name.
			dcl.setSymInfo(symtab.lookup(dcl.getName()));
			}
		}
	/**
	 * The Visit method for field declaration nodes.
	 * 
	 * @param dcl
	 *            The field declaration node being visited.
	 */
	public void visit(FieldDeclaring dcl) {
		AbstractNode n = (AbstractNode) dcl;
		// Fields are stored under a "this." prefix so a local or parameter with the same name does
		// not collide with them.
		if (alreadyThere("this." + dcl.getName())) {
			symtab.err(n, "Error: Duplicate Field Declaration!");
			}
		else {
			symtab.out(n, "Field dcl");
			symtab.enter("this." + dcl.getName(), 
					new Info(n, dcl.getMods(), dcl.getType()));
			}
		}
	/* Isolate nest part of symtab test; clearer and more precise
	 *  (TODO: doesn't catch dups at same level w/ other symbol kinds) */
	private boolean alreadyThere(String name) {
		// Assumes every stored SymInfo is an Info built by this visitor.
		Info inf = (Info) symtab.lookup(name);
		return inf != null 
				&& inf.level == symtab.getCurrentNestLevel();		
	}
	private void visitChildrenInNest(AbstractNode n) {
		symtab.incrNestLevel();
		visitChildren(n);
		symtab.decrNestLevel();
		}
	public void visit(ClassDeclaring dcl) {
		AbstractNode n = (AbstractNode) dcl;
		if (alreadyThere(dcl.getName())) {
			symtab.err(n, "Error: Duplicate Class Declaration!");
			}
		else {
			symtab.out(n, "Class dcl");
			symtab.enter(dcl.getName(), new Info(n, null, null));
			}
		// Members are visited in a new nest even when the class name was reported as a duplicate.
		visitChildrenInNest(n);
		}
	public void visit(MethodDeclaring dcl) {
		AbstractNode n = (AbstractNode) dcl;
		if (alreadyThere(dcl.getName()))
			symtab.err(n, "Error: Duplicate Method Declaration!");
		else {
			symtab.out(n, "Method dcl");
			symtab.enter(dcl.getName(), new Info(n, null, null));
			}
		// Parameters get one level and the body a deeper one, so a body local named like a
		// parameter is not reported as a duplicate.
		symtab.incrNestLevel();
		dcl.getParams().accept(this);
		symtab.incrNestLevel();
		dcl.getBody().accept(this);
		symtab.decrNestLevel();
		symtab.decrNestLevel();
	}
	/**
	 * The Visit method for Reference nodes.
	 * 
	 * @param referencing
	 *            The Reference node being visited.
	 */
	public void visit(LocalReferencing referencing) {
		AbstractNode n = (AbstractNode) referencing;
		// 1. try ordinary ref
		SymInfo info = symtab.lookup(referencing.getId());
		// 2. try case of field ref
		if (info == null)
			info = symtab.lookup("this." + referencing.getId());
		if (info != null) {
			symtab.out(n, "Reference " + info);

			referencing.setSymInfo(info);
			}
		else {
			symtab.err(n, "Error: Undefined reference!");
			}
	}

	public void visit(BlockIsh blockish) {
		AbstractNode n = (AbstractNode) blockish;
		symtab.out(n, "Block");
		visitChildrenInNest(n);
	}

	public class Info implements SymInfo {
		private AbstractNode n;
		private ModsAttrs m;
		private TypeAttrs t;
		private int level; // nesting level
		private int reg; // assigned register
			public Info(AbstractNode n, ModsAttrs m, TypeAttrs t) {
				this.n = n;
				this.m = m;
				this.t = t;
				level = symtab.getCurrentNestLevel();
				// -1 means no register has been assigned yet.
				reg = -1;
			}

		public AbstractNode getDefiningNode() {
			return n;
		}

		public ModsAttrs getMods() {
			return m;
		}

		public TypeAttrs getType() {
			return t;
		}

		public String toString() {
			return "" + n.getNodeNum()
					+ ": type " + getType() + " mods " + getMods() + " reg " + getRegister();
		}

		// For code generation.
		public void setRegister(int k) {
			reg = k;
		}

		public int getRegister() {
			return reg;
		}
	}
}
