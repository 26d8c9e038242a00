// Stand-in for the compiler framework's hw4 package.
package hw4;

import hw3.AbstractNode;

public interface SymtabInterface {
	void enter(String id, SymInfo s);
	SymInfo lookup(String id);
	int getCurrentNestLevel();
	void incrNestLevel();
	void decrNestLevel();
	void out(AbstractNode n, String s);
	void err(AbstractNode n, String s);
}
