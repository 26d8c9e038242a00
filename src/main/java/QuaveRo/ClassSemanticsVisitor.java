package QuaveRo;

import hw3.NodeVisitor;

import hw4.HierarchyInterface;

/** TODO: Add more semantic check methods here */
public class ClassSemanticsVisitor extends NodeVisitor {
	/**
	 * Only a constructor is defined, so every node is visited as NodeVisitor does it.
	 */
	public ClassSemanticsVisitor(HierarchyInterface hier) {
	}

}
