// Stand-in for the compiler framework's hw4 package.
package hw4;

import hw3.Type;

public interface HierarchyInterface {
	Type getSuperClass(Type child);
	boolean widens(Type ltype, Type rtype);
	boolean narrows(Type ltype, Type rtype);
	void assertParentOf(Type parent, Type child);
	void finished();
}
