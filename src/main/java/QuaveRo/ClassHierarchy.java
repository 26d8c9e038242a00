package QuaveRo;

import hw3.Type;

import hw4.HierarchyInterface;

/**
 * Every query answers null or false, and assertions record nothing.
 */
public class ClassHierarchy implements HierarchyInterface {
	public Type getSuperClass(Type child) {
		return null;
	}
	public boolean widens(Type ltype, Type rtype) {
		return false;
	}
	public boolean narrows(Type ltype, Type rtype) {
		return false;
	}
	public void assertParentOf(Type parent, Type child) {}
	public void finished() {}
}
