// Stand-in for the compiler framework's hw4 package.
package hw4;

public class RefType extends TypeAttrs {
	public RefType(String name) {
		super(name);
	}
}
