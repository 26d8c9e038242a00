// Stand-in for the compiler framework's hw4 package.
package hw4;

import hw3.AbstractNode;
import hw3.Type;

public interface MethodDeclaring {
	String getName();
	AbstractNode getParams();
	AbstractNode getBody();
	Type getReturnType();
}
