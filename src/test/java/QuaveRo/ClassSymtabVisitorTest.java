/*
 * Runs the symbol-table pass over small trees and compares what it prints on System.err with
 * expected lines. Each line is the offending node's number followed by a fixed message. One test
 * checks which repeated names count as duplicates and that reports come in tree order. The other
 * checks that a Ref binds to the nearest declaration and that an unbound Ref is reported and left
 * without a symbol.
 */
package QuaveRo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import hw3.AbstractNode;

import hw4.ModsAttrs;
import hw4.Nodes.*;
import hw4.PrimType;

class ClassSymtabVisitorTest {
	static final PrimType INT = new PrimType("Int");

	/** What running the pass prints on System.err. */
	static String errOf(Runnable pass) {
		PrintStream old = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer. The finally restores System.err even when
		// the pass throws.
		System.setErr(new PrintStream(buf, true));
		try {
			pass.run();
		} finally {
			System.setErr(old);
		}
		return buf.toString();
	}
	static String symtabErr(AbstractNode tree) {
		return errOf(() -> tree.accept(new ClassSymtabVisitor(new ClassBuildSymtab())));
	}
	private static String line(AbstractNode n, String what) {
		return n.getNodeNum() + ": Error: Duplicate " + what + " Declaration!\n";
	}

	@Test
	void duplicatesAtOneLevelAreReportedOnceAndInnerNamesAreNot() {
		FieldDecl f2 = new FieldDecl(new ModsAttrs(), INT, "f");
		LocalDecl q2 = new LocalDecl(INT, "q");
		MethodDecl m2 = new MethodDecl(INT, "m", new AbstractNode(), new Block());
		ClassDecl a2 = new ClassDecl("A");
		AbstractNode tree = new AbstractNode(new ClassDecl("A",
				new FieldDecl(new ModsAttrs(), INT, "f"), f2,
				new MethodDecl(INT, "m", new AbstractNode(new LocalDecl(INT, "p")), new Block(
					new LocalDecl(INT, "p"), new LocalDecl(INT, "q"), q2,
					new Block(new LocalDecl(INT, "q")))),
				m2),
			a2);
		// Field f, local q in the same block, method m and class A are each reported at their
		// second declaration, in tree order. Parameter p redeclared in the body is not reported,
		// and neither is q in the nested block.
		assertEquals(line(f2, "Field") + line(q2, "Local") + line(m2, "Method") + line(a2, "Class"),
			symtabErr(tree));
	}

	@Test
	void referenceBindsToLocalBeforeFieldAndUndefinedIsReported() {
		FieldDecl v = new FieldDecl(new ModsAttrs(), INT, "v"), w = new FieldDecl(new ModsAttrs(), INT, "w");
		LocalDecl local = new LocalDecl(INT, "v");
		Ref toLocal = new Ref("v"), toField = new Ref("w"), undefined = new Ref("u");
		AbstractNode tree = new ClassDecl("A", v, w,
			new MethodDecl(INT, "m", new AbstractNode(), new Block(local, toLocal, toField, undefined)));
		assertEquals(undefined.getNodeNum() + ": Error: Undefined reference!\n", symtabErr(tree));
		assertSame(local, ((ClassSymtabVisitor.Info) toLocal.getSymInfo()).getDefiningNode());
		assertSame(w, ((ClassSymtabVisitor.Info) toField.getSymInfo()).getDefiningNode());
		assertNull(undefined.getSymInfo());
	}
}
