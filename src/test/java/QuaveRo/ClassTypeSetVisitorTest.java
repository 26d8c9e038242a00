/*
 * Runs the symbol-table pass and then the type pass over small trees. It checks the type each node
 * ends with and what the type pass prints. The cases cover every node kind, mismatched operands,
 * where the node takes its left operand's type, and an undefined name, after which typing
 * continues.
 */
package QuaveRo;

import static QuaveRo.ClassSymtabVisitorTest.INT;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import hw3.AbstractNode;
import hw3.Type;

import hw4.CastNode;
import hw4.ModsAttrs;
import hw4.Nodes.*;
import hw4.PrimType;
import hw4.RefType;

class ClassTypeSetVisitorTest {
	private static final PrimType FLOAT = new PrimType("Float"), BOOL = new PrimType("Boolean");

	/** Both passes, as the example joins them; what the type pass prints on System.err. */
	private static String typeErr(AbstractNode tree) {
		// Fails the test if the symtab pass reports anything, so any error seen afterwards comes
		// from the type pass alone.
		assertEquals("", ClassSymtabVisitorTest.symtabErr(tree));
		return ClassSymtabVisitorTest.errOf(() -> new ClassTypeSetVisitor().perform(tree));
	}
	private static AbstractNode method(AbstractNode... body) {
		// Scope for the tested expressions: p is Int, b is Boolean and x is Float. The expressions
		// sit in a nested block, so these names resolve from an outer level.
		return new MethodDecl(INT, "m", new AbstractNode(new LocalDecl(INT, "p")),
			new Block(new LocalDecl(BOOL, "b"), new LocalDecl(FLOAT, "x"), new Block(body)));
	}

	@Test
	void everyKindOfNodeGetsItsType() {
		FieldDecl g = new FieldDecl(new ModsAttrs(), FLOAT, "g");
		MethodDecl n = new MethodDecl(BOOL, "n", new AbstractNode(), new Block());
		This inB = new This(), inA = new This();
		AbstractNode[] e = { new BoolLit("true"), new IntLit("1"), new FloatLit("1.5"), new StringLit("s"),
			new Ref("x"), new New(new RefType("B")), new Invoke(n, new Ref("p")), new Return(),
			new Return(new Ref("x")), new FieldRef(inA, g), new CastNode(new TypeNode(INT), new Ref("x")),
			new Unary("-", new Ref("x")), new Assign(new Ref("b"), new BoolLit("false")),
			new Binary("+", new Ref("p"), new IntLit("2")) };
		// Worked rows: Invoke takes n's return type, Boolean. An empty Return is Void. Return(x)
		// and FieldRef take Float from x and g. The cast takes its target, Int.
		Type[] want = { BOOL, INT, FLOAT, new RefType("java.lang.String"), FLOAT, new RefType("B"), BOOL,
			new PrimType("Void"), FLOAT, FLOAT, INT, FLOAT, BOOL, INT };
		assertEquals("", typeErr(new ClassDecl("A", g, new ClassDecl("B", inB), n, method(e))));
		for (int i = 0; i < e.length; i++)
			assertEquals(want[i], e[i].getNodeType(), e[i].toString());
		assertEquals(new RefType("B"), inB.getNodeType());
		assertEquals(new RefType("A"), inA.getNodeType());
	}

	@Test
	void differentTypesAreReportedAndTheNodeTakesTheLeftType() {
		Assign assign = new Assign(new Ref("x"), new IntLit("1"));
		Binary plus = new Binary("+", new IntLit("1"), new FloatLit("2.5"));
		String err = typeErr(new ClassDecl("A", method(assign, plus)));
		// Counts occurrences: text holding the message twice splits into three pieces, because
		// more text follows each occurrence.
		assertEquals(2, err.split(": assign requires same types").length - 1, err);
		assertEquals(FLOAT, assign.getNodeType());
		assertEquals(INT, plus.getNodeType());
	}

	@Test
	void anUndefinedOperandIsReportedAndTypingGoesOn() {
		Assign assign = new Assign(new Ref("u"), new IntLit("1"));
		AbstractNode tree = new ClassDecl("A", method(assign, new Ref("x")));
		ClassSymtabVisitorTest.symtabErr(tree);
		String err = ClassSymtabVisitorTest.errOf(() -> new ClassTypeSetVisitor().perform(tree));
		assertTrue(err.startsWith("null type") && err.contains("assign requires same types"), err);
		assertEquals(FLOAT, assign.getSib().getNodeType());
	}
}
