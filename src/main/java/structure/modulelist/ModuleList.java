/*
 * LinkedList of ModuleItem entries; newModuleItem appends a blank item (empty name, eight zeroed
 * channel bytes) and returns it for the caller to fill.
 */
package structure.modulelist;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Implementa uma lista duplamente encadeada de módulos
 */
public final class ModuleList extends LinkedList<ModuleItem> {
	private static final long serialVersionUID = 1L;

	public ModuleList() {
		super();
	}

	public ModuleList(Collection<? extends ModuleItem> c_) {
		super(c_);
	}

	public final ModuleItem newModuleItem() {
		ModuleItem o = new ModuleItem();
		add(o);
		return o;
	}
}
