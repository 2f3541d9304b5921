/*
 * Declares a class holding only a private inventory field, with no methods.
 */
package de.telvivik.gui;

import org.bukkit.inventory.Inventory;

public class CPGUI{

	private Inventory inventory;
	
}
