/*
 * Icon panel that keeps every default of its parent: a white symbol on blue.
 */
package gui.basic;

class InfoIconPanel extends IconPanel {
}
