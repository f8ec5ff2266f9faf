package structure.tree;

/**
 * Informações das ações - isto é, o que é e como é executado em respusta a uma
 * ação do usuário
 */
public final class ActItem {
	/**
	 * -1 and empty strings mark unset values.
	 */
	public int action = -1;
	public int continuous = -1;
	public String description = "";
	public int function = -1;
	public String module = "";
	public int pnt = -1;
	public int subfunction = -1;
	public int type = -1;
}
