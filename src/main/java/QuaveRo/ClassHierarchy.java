/*
 * Keeps a map from each class to its direct parent, filled by assertParentOf; widens walks that
 * parent chain upward from the right-hand type looking for the left-hand type, and narrows is
 * widens with its arguments swapped.
 */
package QuaveRo;

import java.util.HashMap;
import java.util.Map;

import hw3.Type;

import hw4.HierarchyInterface;

/**
 * Records each class's direct superclass as asserted; queries walk up from a class.
 */
public class ClassHierarchy implements HierarchyInterface {
	private Map<Type, Type> parents = new HashMap<Type, Type>();

	public Type getSuperClass(Type child) {
		return parents.get(child);
	}
	public boolean widens(Type ltype, Type rtype) {
		// The walk starts at rtype's parent, so a type never widens to itself: with B's parent A,
		// widens(A, B) is true but widens(B, B) is false.
		for (Type t = getSuperClass(rtype); t != null; t = getSuperClass(t))
			if (t.equals(ltype))
				return true;
		return false;
	}
	public boolean narrows(Type ltype, Type rtype) {
		return widens(rtype, ltype);
	}
	public void assertParentOf(Type parent, Type child) {
		// Asserting the same child again replaces its earlier parent.
		parents.put(child, parent);
	}
	public void finished() {}
}
