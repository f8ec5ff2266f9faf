package structure.tree;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Estrutura representativa do projeto
 */
public final class Tree extends LinkedList<Menu> {
	/**
	 * Construtor
	 */
	public Tree() {
		// Menus keep their insertion order.
		super();
	}

	/**
	 * Construtor
	 * @param c_
	 */
	public Tree(Collection<? extends Menu> c_) {
		super(c_);
	}

	/**
	 * Novo item de menu. Adicionar ao final
	 * @return MenuItem
	 */
	public final Menu newMenu() {
		// New menus go at the end, after existing ones.
		Menu o = new Menu();
		addLast(o);
		return o;
	}

}
