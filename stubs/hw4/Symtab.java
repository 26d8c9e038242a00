// Stand-in for the compiler framework's hw4 package.
package hw4;

import hw3.AbstractNode;

/** Base of a symbol table: its trace and its error reports. */
public class Symtab {
	public void out(String s) {
		System.out.println(s);
	}
	public void out(AbstractNode n, String s) {
		out(n.getNodeNum() + ": " + s);
	}
	public void err(AbstractNode n, String s) {
		System.err.println(n.getNodeNum() + ": " + s);
	}
}
