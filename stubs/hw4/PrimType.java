// Stand-in for the compiler framework's hw4 package.
package hw4;

public class PrimType extends TypeAttrs {
	public PrimType(String name) {
		super(name);
	}
}
