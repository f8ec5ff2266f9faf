/*
 * Named LinkedList of Window objects; newWindow appends an empty Window at the tail and returns
 * it, and child defaults to -1.
 */
package structure.tree;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Structure associated with the project menu
 */
public final class Menu extends LinkedList<Window> {
	public String name = "";
	public int child = -1;

	public final Window newWindow() {
		Window o = new Window();
		addLast(o);
		return o;
	}

	public Menu() {
		super();
	}

	public Menu(Collection<? extends Window> c_) {
		super(c_);
	}
}
