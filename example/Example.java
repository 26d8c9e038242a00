/*
 * Builds one class tree by hand and runs the passes in the order each one needs. Names are bound
 * first, then node types are set from those bindings. A hierarchy with Object above Point is
 * closed with finished(), the semantics pass checks the tree against it, and the typed tree is
 * printed.
 */
import QuaveRo.ClassBuildSymtab;
import QuaveRo.ClassHierarchy;
import QuaveRo.ClassSemanticsVisitor;
import QuaveRo.ClassSymtabVisitor;
import QuaveRo.ClassTypeSetVisitor;

import hw3.AbstractNode;

import hw4.CastNode;
import hw4.ModsAttrs;
import hw4.Nodes.*;
import hw4.PrimType;
import hw4.RefType;

/** Does the framework's part: builds the tree of one small class by hand and runs the passes over it. */
public class Example {
	public static void main(String[] args) {
		PrimType i = new PrimType("Int"), f = new PrimType("Float");
		FieldDecl scale = new FieldDecl(new ModsAttrs("private"), f, "scale");
		// Built before the tree so that the Invoke in run can point at it; it is listed last in
		// Point, after run has already called it.
		MethodDecl shift = new MethodDecl(i, "shift", new AbstractNode(new LocalDecl(i, "d")),
			new Block(new Return(new Ref("d"))));
		AbstractNode tree = new ClassDecl("Point",
			new FieldDecl(new ModsAttrs("public"), i, "x"),
			new FieldDecl(new ModsAttrs("public"), i, "x"), // declared twice
			scale,
			new MethodDecl(i, "run", new AbstractNode(new LocalDecl(i, "d")), new Block(
				new LocalDecl(i, "y"), new LocalDecl(f, "g"), new LocalDecl(new PrimType("Boolean"), "b"),
				new LocalDecl(new RefType("java.lang.String"), "s"), new LocalDecl(new RefType("Point"), "p"),
				new Assign(new Ref("y"), new Binary("+", new Ref("d"), new Unary("-", new Ref("x")))),
				new Assign(new Ref("g"), new FloatLit("2.5")),
				new Assign(new Ref("b"), new BoolLit("true")),
				new Assign(new Ref("s"), new StringLit("\"hi\"")),
				new Assign(new Ref("p"), new New(new RefType("Point"))),
				new Assign(new FieldRef(new This(), scale), new Ref("g")),
				new Assign(new Ref("y"), new CastNode(new TypeNode(i), new Ref("g"))),
				new Return(new Invoke(shift, new Ref("y"))))),
			shift);
		// The flag is static, so it is not set per table.
		ClassBuildSymtab.debug = true;
		tree.accept(new ClassSymtabVisitor(new ClassBuildSymtab()));
		// Runs after the symtab pass, because the types of Ref nodes come from the bindings that
		// pass left on them.
		new ClassTypeSetVisitor().perform(tree);
		ClassHierarchy hier = new ClassHierarchy();
		hier.assertParentOf(new RefType("java.lang.Object"), new RefType("Point"));
		hier.finished();
		tree.accept(new ClassSemanticsVisitor(hier));
		System.out.println(tree.dump());
	}
}
