/*
 * Checks that the symbol table scopes names by nesting level. A name entered at an inner level
 * hides the outer one until decrNestLevel drops that level's entries. When all names share one
 * chain, removing the head and a middle entry keeps the outer entries around them.
 */
package QuaveRo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import hw4.SymInfo;

class ClassBuildSymtabTest {
	/**
	 * Four distinct SymInfo objects, told apart only by identity through assertSame.
	 */
	private final SymInfo a = () -> null, b = () -> null, c = () -> null, d = () -> null;

	@Test
	void innerLevelShadowsAndLeavingItRestores() {
		ClassBuildSymtab t = new ClassBuildSymtab();
		t.enter("x", a);
		t.incrNestLevel();
		t.enter("x", b);
		t.enter("y", c);
		assertEquals(1, t.getCurrentNestLevel());
		assertSame(b, t.lookup("x"));
		assertSame(c, t.lookup("y"));
		t.decrNestLevel();
		assertEquals(0, t.getCurrentNestLevel());
		assertSame(a, t.lookup("x"));
		assertNull(t.lookup("y"));
	}

	@Test
	void oneBucketChainKeepsTheOthersWhenHeadAndMiddleLeave() {
		ClassBuildSymtab t = new ClassBuildSymtab(10, 1);
		t.enter("p", a);
		t.enter("q", b);
		t.enter("r", c);
		t.incrNestLevel();
		t.enter("q", d); // in the middle of the chain r, q, p
		t.enter("s", d); // new head
		assertSame(d, t.lookup("q"));
		assertSame(d, t.lookup("s"));
		assertSame(a, t.lookup("p"));
		t.decrNestLevel();
		assertNull(t.lookup("s"));
		assertSame(a, t.lookup("p"));
		assertSame(b, t.lookup("q"));
		assertSame(c, t.lookup("r"));
	}
}
