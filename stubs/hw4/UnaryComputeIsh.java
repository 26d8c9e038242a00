// Stand-in for the compiler framework's hw4 package.
package hw4;

public interface UnaryComputeIsh {}
