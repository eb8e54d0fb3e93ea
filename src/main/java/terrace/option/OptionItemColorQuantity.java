/*
 * Combines the quantity and colour contracts for items that support both.
 */
package terrace.option;

public interface OptionItemColorQuantity extends OptionItemQuantity,OptionItemColor {
}
