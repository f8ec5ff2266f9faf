/*
 * Plain record of one file's name, path and type, with type -1 when unset.
 */
package structure.filelist;

public final class FileItem {
	public String name = "";
	public String path = "";
	public int type = -1;
}
