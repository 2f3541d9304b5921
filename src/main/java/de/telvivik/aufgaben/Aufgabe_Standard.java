/*
 * Generic task with the same fields and chained setters as the block-breaking task but no block
 * id; Utils.getAufgabe builds one from a config key. Progress lives in currentpoints, which starts
 * at 0 and rises by one per addpoint call, while pointstocomp holds the target. Nothing here
 * resets the count, so a reused instance keeps it.
 */
package de.telvivik.aufgaben;

import de.telvivik.file.Config;

public class Aufgabe_Standard implements Aufgabe {
	private String name;
	private int earnxp;
	private int pointstocomp;
	private int currentpoints = 0;
	private String type;
	private String configname;
	private String description;

	public Aufgabe_Standard setname(String name) {
		this.name = name;
		return this;
	}

	public Aufgabe_Standard earnxp(int xp) {
		earnxp = xp;
		return this;
	}

	public void addpoint() {
		currentpoints += 1;
	}

	public Aufgabe_Standard pointstocomplete(int pointstocomp) {
		this.pointstocomp = pointstocomp;
		return this;
	}

	public int getcurrentpoints() {
		return currentpoints;
	}

	public String getname() {
		return name;
	}

	public void addtoconfig() {
		AufgabenHandler.täglicheaufgaben.add(this);
		Config.addAufgabetoconfig(this);
	}

	public int getxp() {
		return earnxp;
	}

	public int getpointstocomplete() {
		return pointstocomp;
	}

	/**
	 * Passing null throws NullPointerException, since toString is called on the argument.
	 */
	public Aufgabe_Standard settype(String type) {
		this.type = type.toString();
		return this;
	}

	public String gettyp() {
		return type.toString();
	}

	public Aufgabe_Standard setconfigname(String configname) {
		this.configname = configname;
		return this;
	}

	public String getconfigname() {
		return configname;
	}

	@Override
	public Aufgabe_Standard setDescription(String description) {
		this.description = description;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
