/*
 * LinkedList of ActItem records; newActItem adds a default item at the tail and returns it, so
 * items keep insertion order.
 */
package structure.tree;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Implementa uma lista duplamente encadeada de ações
 */
public final class ActList extends LinkedList<ActItem> {
	public final ActItem newActItem() {
		ActItem o = new ActItem();
		addLast(o);
		return o;
	}

	public ActList() {
		super();
	}

	public ActList(Collection<? extends ActItem> c_) {
		super(c_);
	}
}
