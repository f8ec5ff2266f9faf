/*
 * Button variant that adds only an image name and a text label.
 */
package structure.tree;

public final class ButtonN extends Button { // channel N
	public String image = "";
	public String text = "";
}
