/*
 * LinkedList of FileItem entries; newFileItem appends a fresh default item and returns it, so the
 * caller fills in its fields afterwards.
 */
package structure.filelist;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Implementa uma lista duplamente encadeada de arquivos
 */
public final class FileList extends LinkedList<FileItem> {
	private static final long serialVersionUID = 1L;

	public FileList() {
		super();
	}

	public FileList(Collection<? extends FileItem> c_) {
		super(c_);
	}

	public final FileItem newFileItem() {
		FileItem o = new FileItem();
		add(o);
		return o;
	}
}
