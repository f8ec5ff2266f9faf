package structure.size;

/*
 * Class: Size
 
 * Describes: Struct to define the Size.
 
 * Fields:
 
 *   width, height - size elements.
 */
public final class Size {
	/**
	 * -1 marks an unset dimension.
	 */
	public int width = -1;
	public int height = -1;
}
