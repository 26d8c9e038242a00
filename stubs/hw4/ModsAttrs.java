// Stand-in for the compiler framework's hw4 package.
package hw4;

/** Modifiers of a declaration. */
public class ModsAttrs {
	private final String[] mods;

	public ModsAttrs(String... mods) {
		this.mods = mods;
	}
	public String toString() {
		return String.join(" ", mods);
	}
}
