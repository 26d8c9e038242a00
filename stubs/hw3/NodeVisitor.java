// Stand-in for the compiler framework's hw3 package.
package hw3;

import java.io.PrintStream;

/**
 * Calls the visitor's visit method for the node's most specific class or one of
 * its interfaces, else defaultVisit.
 */
public class NodeVisitor {
	private PrintStream ps = System.out;

	public void visit(Object n) {
		for (Class<?> c = n.getClass(); c != Object.class; c = c.getSuperclass()) {
			if (call(c, n))
				return;
			for (Class<?> i : c.getInterfaces())
				if (call(i, n))
					return;
		}
		defaultVisit(n);
	}
	private boolean call(Class<?> c, Object n) {
		try {
			getClass().getMethod("visit", c).invoke(this, n);
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e.getCause());
		}
	}
	public void defaultVisit(Object n) {
		visitChildren((AbstractNode) n);
	}
	public void visitChildren(AbstractNode n) {
		for (AbstractNode c = n.getChild(); c != null; c = c.getSib())
			c.accept(this);
	}
	public void setPrintStream(PrintStream ps) {
		this.ps = ps;
	}
	public void err(String s) {
		ps.println(s);
	}
}
