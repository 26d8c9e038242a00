// Stand-in for the compiler framework's hw3 package.
package hw3;

/** A type known by its name; equal to another of the same kind and name. */
public class Type {
	private final String name;

	public Type(String name) {
		this.name = name;
	}
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && name.equals(((Type) o).name);
	}
	public int hashCode() {
		return name.hashCode();
	}
	public String toString() {
		return name;
	}
}
