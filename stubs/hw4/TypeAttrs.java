// Stand-in for the compiler framework's hw4 package.
package hw4;

import hw3.Type;

/** A declared type. */
public class TypeAttrs extends Type {
	public TypeAttrs(String name) {
		super(name);
	}
}
