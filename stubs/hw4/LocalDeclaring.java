// Stand-in for the compiler framework's hw4 package.
package hw4;

public interface LocalDeclaring {
	String getName();
	TypeAttrs getType();
	void setSymInfo(SymInfo s);
}
