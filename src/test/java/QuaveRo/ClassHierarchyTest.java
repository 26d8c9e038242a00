/*
 * Checks the three-class chain Object, Shape, Circle. getSuperClass finds the parent from an equal
 * but new RefType. widens holds only when the left type is a strict ancestor of the right, and
 * narrows holds for the reverse. A type that was never asserted fits neither.
 */
package QuaveRo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import hw4.RefType;

class ClassHierarchyTest {
	@Test
	void chainOfThreeWidensUpAndNarrowsDown() {
		RefType object = new RefType("Object"), shape = new RefType("Shape"), circle = new RefType("Circle"),
			other = new RefType("Other");
		ClassHierarchy h = new ClassHierarchy();
		h.assertParentOf(object, shape);
		h.assertParentOf(shape, circle);
		h.finished();
		assertEquals(shape, h.getSuperClass(new RefType("Circle")));
		assertNull(h.getSuperClass(object));
		assertTrue(h.widens(object, circle));
		assertTrue(h.widens(shape, circle));
		assertFalse(h.widens(circle, shape));
		assertFalse(h.widens(circle, circle));
		assertTrue(h.narrows(circle, object));
		assertFalse(h.narrows(object, circle));
		assertFalse(h.widens(other, circle));
		assertFalse(h.narrows(other, object));
	}
}
